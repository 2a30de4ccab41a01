/*
 * Runs one of five callbacks chosen by kind against a target object. Kinds 0 and 4 build Rx
 * Observables from the target's collaborators for a caller to subscribe to. Kinds 1 and 3 and the
 * fallback act at once and return Unit. Kind 4 hands its mapping to DispatchSelector kind 3, which
 * reads the container from the analytics data.
 */
package app.adapters

import android.content.Context
import android.widget.Toast
import player.analytics.PlayerAnalytics
import app.audiosession.AudioSession
import app.audiosession.errors.PlaybackFailure
import app.music.service.MusicManager
import app.ui.base.BaseFragment
import app.dialogs.ProgressDialogFragment
import app.music.playback.RepeatMode
import app.repository.PlaylistRepository
import app.utils.ErrorDialogs
import qualarel.com.zumbacommons.extensions.countEvents
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.meldetor.player.audio.model.PlaylistContainerMeta
import java.util.concurrent.TimeUnit
import rx.Observable
import zumba.com.syncplay.api.model.CreatePlaylistRequest
import zumba.com.syncplay.api.model.MediaType

// Kinds 2 and 5 (a content screen's state rendering, opening a media details screen) are not kept: no caller builds
// them and their targets are not part of this app.
/** Shared function object; [kind] selects which callback runs against [target]. */
class DispatchFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // value is the new playlist's name; a null name throws at the !! before any request is
            // built.
            0 -> {
                val repository = target as PlaylistRepository
                val name = value as String?
                val request = CreatePlaylistRequest(name!!)
                // The API call runs on the repository's network scheduler, not on the subscriber's
                // thread.
                val created = repository.playlistsApi.createPlaylist(request).subscribeOn(repository.networkScheduler)
                // Each created playlist refreshes the user's playlists before it is turned into a
                // response or an error.
                val stored = created.doOnNext { repository.refreshSubject.onNext(Unit) }
                stored.toResponseOrError()
            }
            // Every player error is logged and shown in a long toast, but only a PlaybackFailure
            // marked unrecoverable stops the session; any other error leaves playback as it is.
            1 -> {
                val session = target as AudioSession
                val error = value as Throwable?
                session.logger.error("AudioSession", "Player error", error)
                val context = session.context
                val message = context.getString(2131951813)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                if (error is PlaybackFailure && error.isUnrecoverable) {
                    session.stop(true)
                }
                Unit
            }
            3 -> {
                // requireActivity throws if the dialog is no longer attached.
                // dismissAllowingStateLoss still dismisses after the host has saved its state.
                val dialog = target as ProgressDialogFragment
                val error = value as Throwable?
                ErrorDialogs.show(dialog.requireActivity(), error)
                dialog.dismissAllowingStateLoss()
                Unit
            }
            // With the 30-minute limit of 1800 seconds, data showing 1799 played seconds gives an
            // empty Observable and 1800 goes on. A container that is not a PlaylistContainerMeta
            // is never reported.
            4 -> {
                val analytics = target as PlayerAnalytics?
                val data = value as PlayerAnalytics.PlayerAnalyticsData?
                // Only playlists listened to for at least 30 minutes are reported.
                if (data != null && data.container is PlaylistContainerMeta &&
                    data.playedSeconds >= TimeUnit.MINUTES.toSeconds(30L)
                ) {
                    // Waits until the running event count reaches the data's mediaCount, takes
                    // that first match only, and maps it to the played container. The target is
                    // only dereferenced once the conditions pass.
                    analytics!!.events().countEvents()
                        .filter { it >= data.mediaCount }
                        .take(1)
                        .map(DispatchSelector(data, 3))
                } else {
                    Observable.empty<Any?>()
                }
            }
            else -> {
                // value is a Pair of a replay flag and a session id. The id is only unwrapped when
                // the flag is false, so a null id is allowed when replaying.
                val manager = target as MusicManager
                val pair = value as Pair<*, *>
                val replayCurrent = pair.first as Boolean
                val sessionId = pair.second as String?
                if (replayCurrent) {
                    manager.play(manager.currentItem())
                } else {
                    val repeatModes = manager.repeatModes
                    // With repeat OFF, the queue ends on the last track or once playback has moved
                    // past the start. For example, with 5 tracks and currentIndex 4, or with
                    // startIndex 1 and currentIndex 2, queueEnded is emitted. Otherwise the
                    // controller skips to the next track.
                    if (repeatModes.forSession(sessionId!!) == RepeatMode.OFF &&
                        (manager.currentIndex == manager.tracks().size - 1 || manager.startIndex < manager.currentIndex)
                    ) {
                        manager.queueEnded.onNext(Unit)
                    } else {
                        manager.controller.next()
                    }
                }
                Unit
            }
        }
    }
}
