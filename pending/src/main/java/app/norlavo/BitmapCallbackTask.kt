/*
 * Runnable that hands a captured bitmap and its rectangles to the screenshot callback whenever it
 * is run.
 */
package app.norlavo

import android.graphics.Bitmap
import android.graphics.Rect
import java.util.ArrayList

class BitmapCallbackTask(
    private val callback: WebViewScreenshotJob,
    private val bitmap: Bitmap,
    private val rects: ArrayList<Rect>
) : Runnable {
    override fun run() =
        callback(bitmap, rects)
}
