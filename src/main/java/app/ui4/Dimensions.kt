/*
 * Converts dp to whole pixels, rounding to the nearest by adding 0.5 before truncating: 3 dp at
 * density 1.5 gives 4.5 + 0.5 = 5.
 */
package app.ui4

import android.content.res.Resources

fun dpToPixelsRounded(dp: Int, resources: Resources): Int {
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}
