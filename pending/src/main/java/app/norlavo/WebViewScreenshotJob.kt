/*
 * Finishes one captured frame on the held bitmap, not on the bitmap passed in. It paints the mask
 * rects black, hands filter timing to a background thread, draws the marker circles and overlays
 * the web view at the bottom. It then releases the caller's latch and starts an asynchronous save.
 * The latch opens once drawing ends, before the file is written.
 */
package app.norlavo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

internal class WebViewScreenshotJob(
    private val bitmap: Bitmap,
    private val controller: CaptureController,
    private val center: Point?,
    private val latch: CountDownLatch
) : (Bitmap, List<Rect>) -> Unit {

    override fun invoke(unused: Bitmap, masks: List<Rect>) {
        val canvas = Canvas(bitmap)
        val metrics = controller.metrics
        val maskLatch = CountDownLatch(1)
        val filterStart = System.currentTimeMillis()

        // Each mask rect is filled solid black over the held bitmap.
        masks.forEach { rect ->
            val paint = Paint().apply { color = Color.BLACK }
            canvas.drawRect(
                rect.left.toFloat(), rect.top.toFloat(),
                rect.right.toFloat(), rect.bottom.toFloat(),
                paint
            )
        }

        maskLatch.countDown()
        // A one-task executor takes the timing, measured from before masking; shutdown still lets
        // the queued task run.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(FrameTimingTask(maskLatch, filterStart, metrics, FrameType.FILTER))
        executor.shutdown()

        if (center != null) {
            // Both circles share a centre offset 16 pixels right and down from center, with radius
            // 32; the inner paint is drawn second, so it lands on top.
            canvas.drawCircle(center.x + 16f, center.y + 16f, 32f, controller.outerPaint)
            canvas.drawCircle(center.x + 16f, center.y + 16f, 32f, controller.innerPaint)
        }

        // A failure here is only logged, so the latch below is still released and the save still
        // runs.
        runCatching {
            val wvW = controller.webView.get()?.width ?: 0
            val wvH = controller.webView.get()?.height ?: 0
            // A missing web view gives a size of zero, which skips the overlay entirely.
            if (wvW != 0 && wvH != 0) {
                val wvBitmap = Bitmap.createBitmap(wvW, wvH, Bitmap.Config.ARGB_8888)
                val wvCanvas = Canvas(wvBitmap)
                controller.webView.get()?.draw(wvCanvas)
                // The web view is drawn centered horizontally at the bottom of the frame
                val x = (canvas.width - wvW) / 2
                // For a 1080x1920 frame and a 600x400 web view, x is 240 and y is 1520; a web view
                // wider than the frame gets a negative x.
                val y = canvas.height - wvH
                canvas.drawBitmap(wvBitmap, x.toFloat(), y.toFloat(), null)
            }
        }.onFailure { e ->
            controller.errorLogger.log("Error drawing webview", e.message.orEmpty(), e.stackTraceToString())
        }

        latch.countDown()

        val fileManager = controller.fileManager
        // The file name is the current time in milliseconds when drawing finishes.
        val fileName = System.currentTimeMillis().toString()
        val sampleSize = controller.sampleSize
        val screenshotMetrics = controller.metrics
        // Saving runs in the file manager's scope and can finish after invoke returns; metrics and
        // sample size are read before launch.
        fileManager.scope.launch {
            saveScreenshot(
                metrics = screenshotMetrics,
                fileManager = fileManager,
                fileName = fileName,
                bitmap = bitmap,
                scale = sampleSize
            )
        }
    }
}
