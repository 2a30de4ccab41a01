/*
 * Frame layout whose own pressed state always reaches its children as false, so they never look
 * pressed.
 */
package zumba.com.syncplay.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NoPressEventChildrenFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(false)
    }
}
