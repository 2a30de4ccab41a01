/*
 * A function object whose first and second arguments mean different things depending on kind. For
 * kind 0 they must be a VideoOptionsFragment and a Video; for any other kind they must be an
 * AtomicBoolean flag and a block to run once. The fragment uses kind 0 when the routine notes
 * option is clicked.
 */
package app.videos.options

import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean
import player.analytics.Analytics.AnalyticsScreen
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.webview.PdfViewerActivity

/**
 * Kind 0 opens the routine notes PDF of a video; any other kind forwards to [runOnceFirst].
 */
class ShowChoreoNotesAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = first as VideoOptionsFragment
                val item = second as Video
                fragment.analytics.logEvent(AnalyticsScreen.VIDEO_OPTIONS, "video_routine_notes")
                val context = fragment.requireContext()
                // The !! throws on null; the fragment binds this option's visibility to
                // hasRoutineNotes, which tests choreoNotes != null.
                val choreoNotes = item.choreoNotes!!
                val title = fragment.getString(R.string.video_options_title)
                val intent = Intent(context, PdfViewerActivity::class.java)
                    .putExtra("extra_url", choreoNotes)
                    .putExtra("extra_name", title)
                context.startActivity(intent)
                fragment.dismiss()
                return Unit
            }
            else -> {
                // Arguments of the wrong type for the chosen kind fail here with
                // ClassCastException before the block runs.
                @Suppress("UNCHECKED_CAST")
                return runOnceFirst(first as AtomicBoolean, second as (Any?) -> Any?, input)
            }
        }
    }
}

/**
 * Runs block with input only the first time [done] is found unset; later calls give Unit.
 */
private fun runOnceFirst(done: AtomicBoolean, block: (Any?) -> Any?, input: Any?): Any? =
    if (done.compareAndSet(false, true)) block(input) else Unit
