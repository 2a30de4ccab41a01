/*
 * Frame layout that keeps a keyboard layout listener registered only while it is attached to a
 * window. It also offers a helper that slides a given view vertically, timing the slide by the
 * distance to cover.
 */
package zumba.com.syncplay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import listeners.KeyboardLayoutListener
import app.ui4.createTranslationYAnimator
import app.ui4.dpToPixelsRounded

class KeyboardAwareFrameLayout(ctx: Context, 
                               attrs: AttributeSet?) : FrameLayout(ctx, attrs) {
    val minDuration = dpToPixelsRounded(200, resources)
    private val globalLayoutListener = KeyboardLayoutListener(this)

    fun animateTranslationY(target: ViewGroup,
                            yTo: Int) {
        val yFrom = this.translationY
        // The distance is taken from this layout's own translationY, not the target's; for
        // example, 0 to -1000 px gives 250 ms, while 0 to -400 px gives 100 ms, raised to 200.
        val keyboardHeight = Math.abs(yFrom - yTo.toFloat())
        val speed = keyboardHeight / 4.0
        // A quarter of a millisecond per pixel moved, but never shorter than 200 ms
        val duration = Math.max(speed, 200.0)
        val `as` = target.createTranslationYAnimator(yTo.toFloat())
        `as`.duration = duration.toLong()
        `as`.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
}
