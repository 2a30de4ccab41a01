package carousel

import android.view.View
import android.view.ViewGroup
import views.setVisible

/** Shows or hides this view together with its children (the carousel's layout and the pager its bind hid). */
fun View.changeVisibilityTogether(visible: Boolean) {
    setVisible(visible)
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).setVisible(visible)
    }
}
