/*
 * A Runnable that picks one of three jobs by type, using first and second as its arguments. Type 0
 * passes a controller, Int.MIN_VALUE, 12 and a CallbackAdapter wrapped by x_2.H2 to session.g.F2.
 * Type 1 applies a PlaybackInfoUpdate to a PlayerImpl once no operation acknowledgements are left
 * outstanding. Any other type runs applyState for each fragment operation's view inside a
 * container. Callers must pass arguments that match the type, or the casts throw
 * ClassCastException.
 */
package app.tasks

import android.view.ViewGroup
import checks.Assertions
import playback.PlayerImpl
import playback.PlayerInternal
import playback.PlaylistTimeline

class CallbackRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val session = first as androidx.media3.session.s_2
                val controller = second as androidx.media3.session.r_2.d_2
                session.g.F2(controller, Int.MIN_VALUE, 12, androidx.media3.session.x_2.H2(CallbackAdapter()))
            }
            1 -> {
                val player = first as PlayerImpl
                val update = second as PlayerInternal.PlaybackInfoUpdate
                // Each update carries the number of operations it acknowledges, and subtracting it
                // counts down the acks still outstanding. Example: with 3 pending and an update
                // carrying 2, 1 remains, so this update only stores its discontinuity and
                // play-when-ready reasons and publishes nothing.
                player.pendingOperationAcks -= update.operationAcks
                val remainingAcks = player.pendingOperationAcks
                var discontinuity = true
                // Discontinuity details are stored on the player rather than applied at once, so
                // they carry forward until an update brings the remaining acks to zero.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                if (remainingAcks == 0) {
                    val timeline = update.playbackInfo.timeline
                    // Masking index and position are reset only on a change from a non-empty to an
                    // empty timeline. An old timeline that was already empty keeps its masking
                    // state.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val timelines = (timeline as PlaylistTimeline).timelines.asList()
                        // The playlist timeline must have exactly one child per media source
                        // holder snapshot. checkState throws before any snapshot is updated if the
                        // counts differ.
                        Assertions.checkState(timelines.size == player.mediaSourceHolderSnapshots.size)
                        for (i in timelines.indices) {
                            (player.mediaSourceHolderSnapshots[i] as PlayerImpl.MediaSourceHolderSnapshot).timeline = timelines[i]
                        }
                    }
                    // Keeps this initial value unless a pending discontinuity survives the checks
                    // below.
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity is dropped when the update stays on the same
                        // period and its requested content position equals the player's current
                        // position.
                        if (update.playbackInfo.periodId == player.playbackInfo.periodId &&
                            update.playbackInfo.requestedContentPositionUs == player.playbackInfo.positionUs
                        ) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            // When the timeline has content and periodId.b() is false, the
                            // period's offset in its window is added to the requested content
                            // position. Example: 2,000,000 us plus a positionInWindowUs of 500,000
                            // gives 2,500,000. Otherwise the requested content position is used as
                            // it is.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.b()) {
                                val playbackInfo = update.playbackInfo
                                val periodId = playbackInfo.periodId
                                val contentPositionUs = playbackInfo.requestedContentPositionUs
                                val periodUid = periodId.a
                                val period = player.period
                                // getPeriodByUid fills the player's shared period object, and the
                                // next line reads that object.
                                timeline.getPeriodByUid(periodUid, period)
                                discontinuityWindowStartPositionUs = contentPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = update.playbackInfo.requestedContentPositionUs
                            }
                        }
                    } else {
                        discontinuity = false
                    }
                    // Cleared before publishing so that a stale flag cannot leak into a later
                    // update.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo,
                        1,
                        player.pendingPlayWhenReadyChangeReason,
                        discontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityWindowStartPositionUs,
                        -1,
                        false
                    )
                }
            }
            else -> {
                val effect = first as androidx.fragment.app.d_2.g_2
                val container = second as ViewGroup
                // For each entry, applyState is called on operation.a with operation.c's view and
                // the container. Entries whose view is null are skipped.
                for (info in effect.c as ArrayList<androidx.fragment.app.d_2.h_2>) {
                    val operation = info.a
                    val view = operation.c.view
                    if (view != null) {
                        operation.a.applyState(view, container)
                    }
                }
            }
        }
    }
}
