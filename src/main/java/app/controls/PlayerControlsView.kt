package app.controls

import android.widget.ImageView

/** The player controls row's helpers (ActionDispatcher kind 5 drives its next button). */
object PlayerControlsView {
    /** Enables or disables [button] and shows [enabledIcon] or [disabledIcon] to match. */
    @JvmStatic
    fun setButtonState(button: ImageView, enabled: Boolean, enabledIcon: Int, disabledIcon: Int) {
        button.isEnabled = enabled
        button.setImageResource(if (enabled) enabledIcon else disabledIcon)
    }
}
