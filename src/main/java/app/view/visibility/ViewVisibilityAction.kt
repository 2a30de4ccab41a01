package app.view.visibility

import android.view.View
import rx.functions.Action1

/** Shows [view] (VISIBLE) for true and hides it (GONE) for false; the view extensions' visibility2. */
class ViewVisibilityAction(private val view: View) : Action1<Boolean> {
    override fun call(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
