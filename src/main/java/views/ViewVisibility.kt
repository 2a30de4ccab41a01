package views

import android.view.View
import app.ui4.setVisible

/** Hides the view (app.ui4's hide), called as a plain function. */
fun hide(view: View) = app.ui4.hide(view)

/**
 * Sets the view's visibility as the dialogs call it: bit 0 of [defaults] set means [visible] was left
 * out, and the view is shown.
 */
fun setHidden(defaults: Int, view: View, visible: Boolean) = view.setVisible(defaults and 1 != 0 || visible)
