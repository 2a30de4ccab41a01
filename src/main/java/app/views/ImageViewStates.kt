package app.views

import android.widget.ImageView

/**
 * Shows a control button in its enabled or disabled state: the button takes clicks only while
 * enabled, and each state has its own drawable.
 */
object ImageViewStates {

    fun setState(button: ImageView, enabled: Boolean, enabledRes: Int, disabledRes: Int) {
        button.isEnabled = enabled
        button.setImageResource(if (enabled) enabledRes else disabledRes)
    }
}
