/*
 * Stand-in for the daimajia SwipeLayout (com.daimajia:swipe), which no registry serves: a frame
 * whose first child is the bottom (actions) view and whose last child is the surface. Dragging the
 * surface to the left reveals the bottom view; close() slides it back. Written from the callers.
 */
package com.daimajia.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Layout attributes go only to FrameLayout, so the library's XML settings such as drag edge or
 * show mode have no effect here, unlike the library's SwipeLayout, which reads them; only the
 * right-edge, leftward swipe exists.
 */
open class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var isRightSwipeEnabled = true
        private set

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var dragging = false

    private val surfaceView: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    private val bottomWidth: Int
        get() = if (childCount > 1) getChildAt(0).width else 0

    fun setRightSwipeEnabled(enabled: Boolean) {
        isRightSwipeEnabled = enabled
        if (!enabled) close()
    }

    fun open() {
        surfaceView?.animate()?.translationX(-bottomWidth.toFloat())?.start()
    }

    fun close() {
        surfaceView?.animate()?.translationX(0f)?.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE ->
                if (isRightSwipeEnabled && downX - ev.x > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val surface = surfaceView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                return isRightSwipeEnabled
            }
            MotionEvent.ACTION_MOVE -> if (dragging || downX - event.x > touchSlop) {
                dragging = true
                surface.translationX = (event.x - downX).coerceIn(-bottomWidth.toFloat(), 0f)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                if (-surface.translationX > bottomWidth / 2f) open() else close()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
