package listeners

import android.graphics.Rect
import android.view.ViewTreeObserver
import zumba.com.syncplay.widget.KeyboardAwareFrameLayout

/**
 * Watches the window's visible frame and slides [layout] up by the soft keyboard's height when it
 * opens, and back to 0 when it closes. A covered strip shorter than the layout's minDuration
 * (200 dp) is taken for a system bar, not a keyboard.
 */
class KeyboardLayoutListener(private val layout: KeyboardAwareFrameLayout) : ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleFrame = Rect()
    private var keyboardHeight = 0

    override fun onGlobalLayout() {
        layout.getWindowVisibleDisplayFrame(visibleFrame)
        val covered = layout.rootView.height - visibleFrame.bottom
        val height = if (covered > layout.minDuration) covered else 0
        if (height != keyboardHeight) {
            keyboardHeight = height
            layout.animateTranslationY(layout, -height)
        }
    }
}
