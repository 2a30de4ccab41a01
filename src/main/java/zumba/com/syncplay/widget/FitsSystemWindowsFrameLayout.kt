/*
 * Frame layout that passes window insets to each child instead of letting the first child take
 * them. The last legacy insets are stored so that children added later receive them too. Newer
 * WindowInsets go to every current child unchanged.
 */
package zumba.com.syncplay.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

//FrameLayout that dispatches WindowInsets to every child view
class FitsSystemWindowsFrameLayout(context: Context, attrs: AttributeSet) :  FrameLayout(context, attrs, 0) {
    /**
     * Last insets from fitSystemWindows, replayed to each later child.
     */
    private val windowInsets = Rect()
    /**
     * Working copy passed to the superclass so the stored insets stay as received.
     */
    private val childInsets = Rect()

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        childInsets.set(windowInsets)
        super.fitSystemWindows(childInsets)
    }

    override fun fitSystemWindows(insets: Rect): Boolean {
        windowInsets.set(insets)
        super.fitSystemWindows(insets)
        // Returning false reports the insets as not consumed.
        return false
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Each child gets the same insets object, so one child cannot hide them from its siblings.
        for (i in 0..childCount - 1)
            getChildAt(i).dispatchApplyWindowInsets(insets)
        return insets
    }
}
