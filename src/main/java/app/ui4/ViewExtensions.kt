package app.ui4

import android.view.View
import rx.Observable

/** View streams in call form, for callers that name the view as an argument. */
object ViewExtensions {
    /** The view's clicks (the same as [clicks2]). */
    @JvmStatic
    fun clicks(view: View): Observable<Void> = view.clicks2()

    /**
     * Shows the view (VISIBLE) or hides it (GONE), in the call form with leading flags that the
     * first callers use (they pass 2); the visibility follows isVisible alone.
     */
    @JvmStatic
    fun setVisible(flags: Int, view: View, isVisible: Boolean) = view.setVisible(isVisible)

    /** Updates the view's visibility ([setVisible]). */
    @JvmStatic
    fun update(flags: Int, view: View, isVisible: Boolean) = setVisible(flags, view, isVisible)

    /** Shows or hides the view ([setVisible]). */
    @JvmStatic
    fun setShown(flags: Int, view: View, shown: Boolean) = setVisible(flags, view, shown)
}
