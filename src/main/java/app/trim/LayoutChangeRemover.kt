/*
 * Marks a view's whole area as excluded from system gestures on API 29 and up, using the view's
 * size at the first layout after it is registered.
 */
package app.trim

import android.graphics.Rect
import android.os.Build
import android.view.View

class LayoutChangeRemover : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes this run only once, so later resizes keep the first rect.
        view.removeOnLayoutChangeListener(this)
        val touchableArea: List<Rect> = listOf(
            Rect(0, 0, view.getWidth(), view.getHeight())
        )
        // Keeps system gestures from taking touches over the whole view
        if (Build.VERSION.SDK_INT >= 29) {
            view.setSystemGestureExclusionRects(touchableArea)
        }
    }
}
