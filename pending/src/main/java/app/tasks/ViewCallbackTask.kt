/*
 * A Runnable choosing among four jobs by type. It can notify a session listener unless
 * controller.n is set, or report an audio sink error to the player's analytics collector. It can
 * also deliver request responses and then batch completion, or slide a panel's view down by its
 * height and signal an emitter.
 */
package app.tasks

import android.util.Pair
import com.facebook.GraphRequest
import mediacommon.Util
import sdk.RequestBatch
import sdk.RequestResponse
import ui.SlidingPanel

class ViewCallbackTask(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val controller = first as androidx.media3.session.k_2
                val listener = second as androidx.media3.session.m_2.a_2
                if (!controller.n) {
                    listener.d(controller)
                }
            }
            1 -> {
                val renderer = first as androidx.media3.exoplayer.audio.a_2
                val error = second as Exception
                val componentListener = renderer.b
                val sdkInt = Util.SDK_INT
                componentListener.player.analyticsCollector.onAudioSinkError(error)
            }
            2 -> {
                val callbacks = first as ArrayList<*>
                val batch = second as RequestBatch
                // Each request callback first receives its own response. Batch callbacks run only
                // after all of those, and each receives the whole batch.
                for (pair in callbacks as ArrayList<Pair<*, *>>) {
                    val callback = pair.first as GraphRequest.b_2
                    val response = pair.second
                    callback.b(response as RequestResponse)
                }
                for (batchCallback in batch.callbacks as ArrayList<RequestBatch.Callback>) {
                    batchCallback.onBatchCompleted(batch)
                }
            }
            else -> {
                val emitter = first as rx.c_2<Unit>
                val panel = second as SlidingPanel
                val view = panel.view
                // Translating by the view's own height moves it fully below its laid-out position.
                // A view that is not yet measured has height 0 and stays in place.
                view.translationY = view.height.toFloat()
                emitter.onNext(Unit)
            }
        }
    }
}
