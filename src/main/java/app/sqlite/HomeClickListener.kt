package app.sqlite

import android.view.View

/** The toolbar's navigation (up) click: runs the fragment's default home action. */
class HomeClickListener(val toolbarHelper: ToolbarHelper) : View.OnClickListener {
    override fun onClick(view: View) {
        toolbarHelper.defaultHomeClickAction.invoke()
    }
}
