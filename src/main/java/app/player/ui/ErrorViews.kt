/*
 * Finds the view that error snackbars attach to and shows errors there. A BaseActivity supplies
 * its own contentView, and any other activity uses its window's android.R.id.content view.
 * forFragment returns an ErrorConsumer with showUnknownHostErrors set to true, so
 * UnknownHostException errors are shown as well.
 */
package app.player.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseActivity

object ErrorViews {
    /** The same as findRootView. */
    fun rootView(activity: Activity): View = findRootView(activity)
    fun findRootView(activity: Activity): View {
        if (activity is BaseActivity) {
            return activity.contentView
        }

        // The !! throws if the decor view has no content view.
        return activity.window.decorView.findViewById<View>(android.R.id.content)!!
    }

    fun forFragment(activity: FragmentActivity?) : ErrorConsumer {
        // A null activity throws here instead of returning a consumer.
        val view = findRootView(activity!!)
        return ErrorConsumer(view, true)
    }

     fun showError(activity: Activity, error: Throwable?){
        val view = findRootView(activity)
        makeErrorSnackbar(view, error).show()
     }

    /** Shows the error in the activity (showError). */
    fun show(activity: Activity, error: Throwable?) = showError(activity, error)
}
