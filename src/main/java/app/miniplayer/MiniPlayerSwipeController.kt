/*
 * Wires a gesture detector and a touch listener to the swipeable view and holds the flags they
 * share: isOpening and isGestureHandled, which the touch listener resets on release or cancel.
 */
package app.miniplayer

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import controls.MiniPlayerCallbacks
import playback2.GestureEventsBridge

class MiniPlayerSwipeController(context: Context,
                          swipeableView: FrameLayout,
                          eventsBridge: GestureEventsBridge,
                          callbacks: MiniPlayerCallbacks) {

    val screenHeight = lazy { context.resources.displayMetrics.heightPixels }
    val gestureDetector = GestureDetectorCompat(context,
            MiniPlayerGestureListener(callbacks, this, eventsBridge))
    var isOpening = false
    var isGestureHandled = false

    init {
        // Without long press, a held finger that then drags is still reported as a scroll.
        gestureDetector.setIsLongpressEnabled(false)

        swipeableView.setOnTouchListener(MiniPlayerTouchListener(callbacks, this, eventsBridge))
    }
}
