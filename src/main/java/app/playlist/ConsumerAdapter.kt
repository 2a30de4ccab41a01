/*
 * Adapts one target to three callback interfaces, choosing the target's type and behavior by kind:
 * call returns the result of a function or predicate, call_2 runs an action, and accept always
 * hands its argument to a DispatchFunction. Unlisted kinds fall back to PlayerUiActions in both
 * call and call_2, so a target of any other type throws ClassCastException.
 */
package app.playlist

import app.availability.AvailabilityListener
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.player.PlayerUiActions
import app.playlist2.CaseFunction
import app.playlist2.VideoSelector
import app.trim.TrimActionFunction
import io.reactivex.functions.Consumer
import feedback.FeedbackSendAction
import playback.PlayerController
import playlists.DispatchFunction
import playlists.PlaylistFunction
import player.PlayerMediaPredicate
import player.VideoPlayerMedia
import player.VideoPlayerViewModel

class ConsumerAdapter(private val target: Any, private val kind: Int) :
    Func1<Any?, Any?>, Action1<Any?>, Consumer<Any?> {
    /**
     * Only kinds 0, 3, 6, 8, 10 and 14 expect a target other than PlayerUiActions.
     */
    override fun call(param: Any?): Any? =
        when (kind) {
            0 -> (target as IdContainsPredicate).invoke(param)
            1 -> (target as PlayerUiActions).invoke(param)
            // the filterSuccess test of PlaylistFunction's last kind
            10 -> (target as PlaylistFunction).invoke(param)
            14 -> (target as TrimActionFunction)(param)
            8 -> (target as VideoSelector)(param)
            3 -> (target as CaseFunction)
                .invoke(param)
            6 -> (target as PlayerMediaPredicate)(param)
            else -> (target as PlayerUiActions).invoke(param)
        }

    /**
     * Kinds 5, 7, 11, 13 and 15 expect a target other than PlayerUiActions; kind 5 ignores param.
     */
    override fun call_2(param: Any?) {
        when (kind) {
            2 -> (target as PlayerUiActions).invoke(param)
            11 -> with(target as FeedbackSendAction) {
                invoke(param)
            }
            9 -> (target as PlayerUiActions).invoke(param)
            5 -> with(target as VideoPlayerViewModel) {
                // Both holders must hold a value, otherwise !! throws before any playback change.
                val controller = activePlayerHolder.current!! as PlayerController
                val media = mediaHolder.current!! as VideoPlayerMedia
                val player = controller.player
                // An empty timeline makes the call a no-op.
                if (!player.currentTimeline.isEmpty) {
                    // within the first five seconds go back, otherwise restart the current item
                    if (controller.trackCount > 0 && player.currentPosition <= 5000L) {
                        // trackCount must also be positive; with no tracks, even an early position
                        // restarts at 0.
                        controller.releaseSource(media)
                    } else {
                        controller.seekTo(0L)
                    }
                }
            }
            12 -> (target as PlayerUiActions).invoke(param)
            13 -> (target as AvailabilityListener).invoke(param)
            7 -> (target as TrimActionFunction).invoke(param)
            15 -> (target as TrimActionFunction).invoke(param)
            else -> (target as PlayerUiActions).invoke(param)
        }
    }

    /**
     * Ignores kind.
     */
    override fun accept(param: Any?) {
        (target as DispatchFunction).invoke(param)
    }
}
