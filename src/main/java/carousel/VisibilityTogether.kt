package carousel

import android.view.View
import views.setVisible

/** Shows or hides this view together with the carousel's visibility changes. */
fun View.changeVisibilityTogether(visible: Boolean) = setVisible(visible)
