package views

import android.view.View
import app.ui4.setVisible as showOrHide

/** Shows the view for true, hides it (GONE) for false (app.ui4's setVisible). */
fun View.setVisible(visible: Boolean) = showOrHide(visible)
