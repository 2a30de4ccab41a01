/*
 * Frame layout that rewrites only its height spec before normal measuring: in landscape it takes
 * the display's full real height exactly, and in portrait it caps the offered height at a
 * dimension resource.
 */
package zumba.com.syncplay.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import zumba.com.syncplay.R

class FullScreenLandscapeView(ctx: Context, 
                              attrs: AttributeSet?) : FrameLayout(ctx, attrs) {
    private val maxPortraitHeight: Int = ctx.resources.getDimensionPixelSize(R.dimen.max_portrait_height)
    private val realScreenHeight: Int
        get() {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            wm.defaultDisplay.getRealSize(size)
            return size.y
        }

    override fun onMeasure(widthMeasureSpec: Int,
                           heightMeasureSpec: Int) {
        var finalMeasureSpec = heightMeasureSpec
        val orientation = context.resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> finalMeasureSpec = View.MeasureSpec.makeMeasureSpec(realScreenHeight, View.MeasureSpec.EXACTLY)
            else -> {
                val portraitHeight = View.MeasureSpec.getSize(finalMeasureSpec)
                // Example: a 2000 px offer with a 1200 px cap becomes AT_MOST 1200, while a
                // smaller offer keeps its own size and mode.
                if (portraitHeight > maxPortraitHeight) {
                    finalMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxPortraitHeight, View.MeasureSpec.AT_MOST)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, finalMeasureSpec)
    }
}
