/*
 * Runs side effects for playback, network retries, playlist downloads and screen navigation in one
 * Function1, with [kind] picking both the body and the cast of [target]. Several imports alias the
 * same class under different names: PlaybackQueue and PlayerSession are one player type, so kinds
 * 3 and 7 act on the same kind of object. Most branches return Unit, while kinds 1, 2, 4 and 7
 * return a value for the caller.
 */
package app.dispatch

import android.content.Intent
import qualarel.com.zumbacommons.extensions.switchToObservable
import app.apprate.AppRateDialog
import app.audio.player.AudioPlayer as PlaybackQueue
import app.audio.player.AudioPlayer as PlayerSession
import app.audiosession.PlayerCommand as MediaRequest
import app.network.status.NetworkStatusManager as RetryPolicy
import app.dispatch.ValueHolder as StreamPlayer
import app.velvetec.SongCollection as DownloadablePlaylist
import categories.CategoryFragment
import categories.CategoryParams as CategoryArguments
import java.io.IOException
import navigation.StartupAction
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.maintenance.MaintenanceActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity

/** Handlers for errors, navigation and other side effects; the body is chosen by [kind]. */
@Suppress("UNCHECKED_CAST")
class SwitchHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val player = target as StreamPlayer

                // The player's track must be set here, because !! throws NullPointerException when
                // it is null.
                player.load(player.track!!, true)
                Unit
            }

            1 -> {
                val policy = target as RetryPolicy

                // retry on I/O errors only while the network is down
                if (p is IOException) {
                    val checker = policy
                    // The result is true only for an IOException raised while isConnected reports
                    // no connection on the active network. Any other error, or a connected
                    // network, gives false.
                    !checker.isConnected(checker.connectivityManager?.activeNetwork)
                } else {
                    false
                }
            }

            2 -> {
                val otherPlaylists = target as (Any?) -> Any?

                val playlist = p as DownloadablePlaylist

                // The playlist's song ids are collected into a set, so each duplicate counts once.
                // Every id that also appears in a playlist returned by the target is then dropped.
                // For example, ids {1,2,3} against another playlist holding 2 leave [1,3], the ids
                // found only in this playlist.
                val musicIds = playlist.downloadableSongs.map { it.musicId }.toMutableSet()

                (otherPlaylists(playlist) as List<DownloadablePlaylist>)
                    .forEach { other ->
                        other.downloadableSongs.forEach {
                            if (musicIds.contains(it.musicId)) {
                                musicIds.remove(it.musicId)
                            }
                        }
                    }

                musicIds.toList()
            }

            3 -> {
                val session = target as PlayerSession

                val pair = p as Pair<*, *>
                val request = pair.first as MediaRequest
                val mode = pair.second as Int

                // The current id is read before anything changes, so the comparison uses the media
                // that was active when the request arrived.
                val currentMediaId = session.sessionId.value

                // Mode 1 forces a reload.
                val forceLoad = mode == 1

                // Same media without forcing: playback of it resumes.
                if (request.mediaId() == currentMediaId && !forceLoad) {
                    when (request) {
                        is MediaRequest.PlayMedia -> session.controller.play()
                        // A media swap of the running session is applied by PlayerSyncHandler.
                        is MediaRequest.UpdateMedia -> Unit
                    }
                } else if (request.playerMedia() != null) {
                    val playerMedia = request.playerMedia()!!

                    val mediaId = request.mediaId()

                    session.log("media switch to $mediaId")

                    // The session id is updated before the media is pushed, so subscribers of
                    // bindPlayerMediaSubject already see the new id in place.
                    session.sessionId.set(mediaId)

                    session.bindPlayerMediaSubject.onNext(playerMedia)
                }

                Unit
            }

            4 -> switchToObservable(target as rx.Observable<*>, p)
            5 -> {
                val activity = target as MainActivity

                val action = p as StartupAction

                when (action) {
                    StartupAction.SHOW_QUICK_TIPS ->
                        activity.startActivity(
                            Intent(
                                activity,
                                QuickTipsActivity::class.java
                            )
                        )
                    StartupAction.RATE_APP -> {
                        val dialog = AppRateDialog()
                        val manager = activity.supportFragmentManager
                        // The dialog is shown only while the fragment manager is alive and has not
                        // saved its state. Showing a DialogFragment after state is saved throws
                        // IllegalStateException.
                        if (!manager.isDestroyed && !manager.isStateSaved) {
                            dialog.show(manager, "AppRateDialog")
                        }
                    }
                    StartupAction.DO_NOTHING -> { }
                }

                Unit
            }

            6 -> {
                val activity = target as MaintenanceActivity

                activity.maintenanceManager.refreshRequests.onNext(Unit)
                Unit
            }

            7 -> {
                val queue = target as PlaybackQueue

                val position = p as Int

                queue.currentPosition = position

                queue.log("New current position: ${queue.currentPosition}")

                // Returns the track at the new position. The position has to lie within tracks(),
                // or this lookup throws.
                queue.tracks()[position]
            }

            else -> {
                val activity = target as AudioPlayerActivity

                val category = p as Category

                // Opens the chosen category's music screen through navigationController, then
                // finishes this activity.
                val fragment = CategoryFragment.newInstance(CategoryArguments(category.id, MediaType.MUSIC, null))
                activity.navigationController.open(fragment)

                activity.finish()
                Unit
            }
        }
    }
}
