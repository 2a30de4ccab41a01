/*
 * Frame layout that animates its top padding between zero and the status bar padding dimension
 * when fullscreen mode changes. setFullscreen reads the current padding and starts an animation
 * only when the padding has to change.
 */
package zumba.com.syncplay.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import zumba.com.syncplay.R

/**
 * Sets top padding to status bar height when not in fullscreen
 */
class RequestFullscreenFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    /**
     * With targetFullscreen true the padding goes from 0 to verticalOffset, and with false from
     * verticalOffset to 0. For example, a 24 px offset with true animates 0 to 24 over 300 ms.
     */
    private fun animatePadding(verticalOffset: Int, targetFullscreen: Boolean) {
        val fromOffset = if (targetFullscreen) 0 else verticalOffset
        val toOffset = if (targetFullscreen) verticalOffset else 0
        val valueAnimator = ValueAnimator.ofInt(fromOffset, toOffset)
        valueAnimator.addUpdateListener {
            val value = (it.animatedValue as Int).toInt()
            // Left, right and bottom padding are set to 0 on every frame.
            setPadding(0, value, 0, 0)
        }
        valueAnimator.duration = 300L
        valueAnimator.start()
    }

    fun setFullscreen(isFullscreen: Boolean) {
        // The height is read from resources on each call.
        val statusBarHeight = context.resources.getDimensionPixelSize(R.dimen.status_bar_padding)
        if (isFullscreen) {
            // If the top padding is already zero, no animation runs.
            if (paddingTop != 0) animatePadding(statusBarHeight, false)
        } else {
            // The padding animates up to the status bar height only from zero.
            if (paddingTop == 0) animatePadding(statusBarHeight, true)
        }
        requestLayout()
    }

    companion object{
        const val DEFAULT_OFFSET = 0
    }
}
