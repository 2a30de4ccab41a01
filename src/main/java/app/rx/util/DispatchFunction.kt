/*
 * Packs several unrelated callbacks behind one function type: invoke casts the captured target and
 * the argument to the types its id branch expects, runs that branch, and returns either a stream
 * or Unit. Ids 0 and 3 build Rx streams, for refreshOn and doOnFirstSuccess; the other ids act on
 * screens or on the playback controller. Any id outside 0 to 5 falls to the playlist-navigation
 * branch, so a mismatched target or value fails with ClassCastException.
 */
package app.rx.util

import android.content.Intent
import android.os.Handler
import qualarel.com.zumbacommons.extensions.doOnFirstSuccess
import rxresponse.Outcome
import com.meldetor.player.audio.model.toPlayerMedia
import com.meldetor.player.audio.model.withUpdatedTrims
import controller.PlaybackController
import destination.PlaylistDestination
import io.reactivex.Observable
import app.audiosession.PlayerCommand
import app.playlist3.PlaylistBottomSheet
import app.trim.TrimChangeResult
import trim.TrimUpdateAction
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.maintenance.MaintenanceActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.trim.TrimActivity

// The id selects which of the bundled callbacks runs on the captured target
class DispatchFunction(private val target: Any?, private val id: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val refreshObservable = target as Observable<*>
                val sourceObservable = value as Observable<*>
                // Each refresh emission becomes Unit, and a leading Unit is prepended, so
                // switchMap subscribes to the source at once and resubscribes on every refresh,
                // disposing the previous subscription.
                return refreshObservable.map { Unit }
                    .startWith(Unit)
                    .switchMap { sourceObservable }
            }
            1 -> {
                val activity = target as TrimActivity
                val trimResult = value as TrimChangeResult
                val viewModel = activity.viewModel
                val track = trimResult.audioTrack.withUpdatedTrims(trimResult.trims)
                val session = viewModel.audioSession
                // The running session gets the re-trimmed track as its media.
                val sessionId = session.audioSessionManager.sessionIdSubject.value ?: ""
                session.dispatchSessionAction(PlayerCommand.UpdateMedia(track.toPlayerMedia(), sessionId))
                val block = TrimUpdateAction(viewModel, trimResult)
                // The view-model update is posted 500 ms later, after the media command above;
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                Handler().postDelayed({ block() }, 500L)
                return Unit
            }
            2 -> {
                val fragment = target as PlaylistBottomSheet
                // Signals the click to the view model first, then logs the analytics event.
                fragment.viewModel.duplicateClicks.onNext(Any())
                fragment.analytics.logEvent("playlist_duplicate")
                return Unit
            }
            3 -> {
                // doOnFirstSuccess's transformer: the target action runs once, on the first data
                // item of the upstream Outcome stream.
                @Suppress("UNCHECKED_CAST")
                val action = target as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val upstream = value as rx.Observable<Outcome<Any?>>
                return upstream.doOnFirstSuccess(action)
            }
            4 -> {
                val activity = target as MaintenanceActivity
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in
                // the task instead of stacking a new instance.
                activity.finish()
                activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                return Unit
            }
            5 -> {
                val controller = target as PlaybackController
                val error = value as Throwable
                // Loading is switched off before the controller's mapped form of the error is
                // published on the errors subject.
                controller.playbackState.loading.onNext(false)
                val state = controller.playbackState
                val throwable = controller.mapError(true, error)
                state.errors.onNext(throwable)
                return Unit
            }
            else -> {
                // Default branch, taken for every id not matched above: value must be a Long
                // playlist id; the player screen navigates to that playlist and then closes.
                val activity = target as AudioPlayerActivity
                val playlistId = value as Long
                val destination = PlaylistDestination.create(playlistId, true, null)
                activity.navigationController.navigate(destination)
                activity.finish()
                return Unit
            }
        }
    }
}
