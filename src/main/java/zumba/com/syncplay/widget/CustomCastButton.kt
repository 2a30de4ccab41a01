/*
 * Frame layout acting as a cast button that can be switched off; while it is off, lifting a finger
 * on it shows a short toast instead of clicking.
 */
package zumba.com.syncplay.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.Toast
import zumba.com.syncplay.R

class CustomCastButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var castEnabled: Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the lift is consumed; down and move events still reach the base class, but its
        // click, which fires on the up, never runs.
        if (event.action == MotionEvent.ACTION_UP && !castEnabled) {
            Toast.makeText(context, R.string.cast_disable_message, Toast.LENGTH_SHORT).show()
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setCastEnable(enable: Boolean) {
        castEnabled = enable
    }
}
