package app.dispatch

import android.content.Intent
import qualarel.com.zumbacommons.extensions.switchToObservable
import app.apprate.AppRateDialog
import category.CategoryArguments
import categories.CategoryFragment
import java.io.IOException
import library.DownloadablePlaylist
import navigation.StartupAction
import playback.PlaybackQueue
import playlists.PlaylistDownloads
import retry.RetryPolicy
import session.MediaRequest
import session.PlayerSession
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.maintenance.MaintenanceActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity

/** Handlers for errors, navigation and other side effects; the body is chosen by [kind]. */
class SwitchHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val player = target as StreamPlayer

                // Throws if the player has no track.
                player.load(player.track!!, true)
                Unit
            }

            1 -> {
                val policy = target as RetryPolicy

                // retry on I/O errors only while the network is down
                if (p is IOException) {
                    val checker = policy.networkChecker
                    // Retry only on I/O errors while offline; any other error, or an I/O error
                    // while connected, stops retrying.
                    !checker.isConnected(checker.connectivityManager?.activeNetwork)
                } else {
                    false
                }
            }

            2 -> {
                val downloads = target as PlaylistDownloads

                val playlist = p as DownloadablePlaylist

                // Keeps only songs no other playlist uses. Example: this {a, b, c}, another {b}
                // gives [a, c]. Repeated ids collapse into one.
                val musicIds = playlist.downloadableSongs.map { it.musicId }.toMutableSet()

                downloads.otherPlaylists(playlist)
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

                val currentMediaId = session.mediaIds.M()

                val store = session.store

                // Mode 1 forces a reload just like the request's own flag.
                val forceLoad = request.forceReload() || mode == 1

                // Same media without forcing: a Current request resumes it, and any other request
                // type throws.
                if (request.mediaId() == currentMediaId && !forceLoad) {
                    when (request) {
                        is MediaRequest.Current -> store.resumeMedia.onNext(request.media)
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                } else if (request.playerMedia() != null) {
                    val playerMedia = request.playerMedia()!!

                    val mediaId = request.mediaId()

                    // The listener hears about the switch before the new id and load are emitted.
                    session.listener.onMediaSwitch(session)

                    session.mediaIds.onNext(mediaId)

                    store.loadMedia.onNext(playerMedia)
                }

                Unit
            }

            4 -> switchToObservable(target as rx.Observable, p)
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
                        // Showing a dialog after state is saved would throw, so the prompt is
                        // skipped instead.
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

                // The position is stored before the lookup, so an out-of-range index throws with
                // the new position already set.
                queue.currentPosition = position

                queue.log("New current position: ${queue.currentPosition}")

                queue.tracks()[position]
            }

            else -> {
                val activity = target as AudioPlayerActivity

                val category = p as Category

                val fragment = CategoryFragment.newInstance(CategoryArguments(category.id, MediaType.MUSIC, null))
                activity.navigationController.open(fragment)

                // The category screen is opened before this activity finishes.
                activity.finish()
                Unit
            }
        }
    }
}
