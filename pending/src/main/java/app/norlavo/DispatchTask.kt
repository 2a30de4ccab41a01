/*
 * Runnable whose classId selects between capturing a view into a bitmap and forwarding an event to
 * a listener. For a capture on API 26 and later, it asks PixelCopy to copy the activity window
 * into the bitmap, and PixelCopyListener then posts the bitmap and rectangles to the screenshot
 * callback on the controller's handler. Older APIs draw the view onto a canvas and call the
 * callback directly. A one-count latch, which is also handed to the screenshot job, gates a
 * FrameTimingTask that records how long the capture took.
 */
package app.norlavo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Build
import android.view.PixelCopy
import android.view.View
import androidx.media3.exoplayer.source.j_2
import app.stacktrace.ErrorLogger
import X0.n_2
import X0.o_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class DispatchTask(
    private val classId: Int,
    private val mediator: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) : Runnable {

    override fun run() {
        // 0 captures a frame of the view; any other id forwards a media load event to its listener
        when (classId) {
            0 -> {
                // Id 0 expects mediator to be the controller and arg1, arg2 and arg3 to be the
                // view, target bitmap and point; any other types throw ClassCastException.
                val captureJob = mediator as CaptureController
                val view = arg1 as View
                val bitmap = arg2 as Bitmap
                val point = arg3 as Point

                val frameTimingStats = captureJob.frameTimingStats

                val context: Context? = captureJob.viewRef?.get()?.context

                // The timing task blocks on this until one countDown, so every path must reach a
                // countDown or the timing thread never finishes.
                val latch = CountDownLatch(1)
                // The time is taken before the copy or draw starts, so the measured delta covers
                // the whole capture.
                val startTime = System.currentTimeMillis()

                val callback = WebViewScreenshotJob(bitmap, captureJob, point, latch)

                // PixelCopy.request with a Window needs API 26 (O).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val window = captureJob.activity.get()?.window
                    if (window == null) {
                        ErrorLogger.logError(
                            captureJob.logger,
                            "Error drawing view for Build.VERSION.SDK_INT: ${Build.VERSION.SDK_INT}",
                            null,
                            "Window is null",
                            "",
                            50
                        )
                        // No copy will be requested, so the latch is released here.
                        latch.countDown()
                    } else {
                        // The rectangles are collected now, before the asynchronous copy, and
                        // travel with the listener to the callback.
                        val rects = captureJob.collectRects(view)
                        try {
                            // The result arrives on the controller's handler; the listener posts
                            // the callback on success or releases the latch on failure.
                            PixelCopy.request(
                                window,
                                bitmap,
                                PixelCopyListener(
                                    captureJob,
                                    callback,
                                    bitmap,
                                    latch,
                                    rects
                                ),
                                captureJob.handler
                            )
                        } catch (e: Exception) {
                            ErrorLogger.logError(
                                captureJob.logger,
                                "Error drawing view for Build.VERSION.SDK_INT: ${Build.VERSION.SDK_INT}",
                                null,
                                e.message ?: "",
                                e.stackTraceToString(),
                                50
                            )
                            // The request threw, so no listener will run and the latch must be
                            // released here.
                            latch.countDown()
                        }
                    }
                } else {
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)
                    // Detaches the bitmap from the canvas once drawing is done.
                    canvas.setBitmap(null)
                    // On this path the callback runs synchronously on the current thread.
                    callback.invoke(bitmap, captureJob.collectRects(view))
                }

                // A separate thread does the latch wait, so this runnable never blocks; shutdown
                // lets the queued task finish and the thread then exits.
                val executor = Executors.newSingleThreadExecutor()
                executor.execute(FrameTimingTask(latch, startTime, frameTimingStats, FrameType.FRAME))
                executor.shutdown()
            }
            else -> {
                // On this branch arg2 and arg3 may be null, but mediator and arg1 must not be.
                val source = mediator as j_2.a_2
                val loadEventInfo = arg2 as n_2?
                val mediaLoadData = arg3 as o_2?
                (arg1 as j_2).e(source.a, source.b, loadEventInfo, mediaLoadData)
            }
        }
    }

}
