/*
 * Sets the view's alpha to 1 minus the share of the app bar's scroll range given by the offset.
 * Offset 0 gives 1, offset -100 with a range of 200 gives 0.5, and a full collapse gives 0.
 */
package app.ui4

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

fun AppBarLayout.updateAlphaOnScroll(
    view: View,
    verticalOffset: Int,
) {
    view.alpha = 1 - abs(
        verticalOffset.toFloat() / (totalScrollRange)
    )
}
