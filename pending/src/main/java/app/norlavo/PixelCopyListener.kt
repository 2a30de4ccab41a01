package app.norlavo

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.PixelCopy
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class PixelCopyListener(
    private val recorder: CaptureController,
    private val callback: WebViewScreenshotJob,
    private val bitmap: Bitmap,
    private val latch: CountDownLatch,
    private val rects: ArrayList<Rect>
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        // Any result other than SUCCESS drops the frame without calling the callback.
        if (copyResult == PixelCopy.SUCCESS) {
            // Runs ahead of messages already queued on the capture handler.
            recorder.handler.postAtFrontOfQueue(
                BitmapCallbackTask(callback, bitmap, rects)
            )
        } else {
            // The frame's timing task still waits on the latch: released as when no copy is requested.
            latch.countDown()
        }
    }
}
