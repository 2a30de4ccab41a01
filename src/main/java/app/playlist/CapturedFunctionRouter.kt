/*
 * Bundles five unrelated actions behind one Function1 and picks one by kind. Each action casts the
 * target and the argument to the types it needs. Every branch except kind 2 returns Unit and works
 * only through side effects.
 */
package app.playlist

import app.login.LoginResult
import app.callbacks2.PlaylistPresenter
import app.music.download.DownloadServiceHolder
import app.music.download.MusicDownloadManager
import auth.login.ui.LoginPresenter
import androidx.core.app.ServiceCompat
import toolbar.ToolbarConfig
import app.playlist.PlaylistDetailsFragment as ScreenConfig
import util.requiredArguments
import sources.PlaylistDownloadsSource

// Several small functions over a captured target; kind picks the one that runs.
class CapturedFunctionRouter(
    val target: Any?,
    val kind: Int

) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as ScreenConfig
                (p1 as ToolbarConfig)
                    .run {
                        layoutRes = 2131361909
                        // The title is read from the fragment's arguments each time this branch
                        // runs.
                        title = fragment.requiredArguments.getString("extra_playlist_name")
                        showBackArrow = 2131689476
                        addMenuItem(2131362323, ResetAction(fragment))
                    }
                return Unit
            }
            1 -> {
                val presenter = target as PlaylistPresenter
                // Ignores the argument and pushes the presenter's playlistId into the download
                // manager's playlistRequests stream.
                presenter.musicDownloadManager.playlistRequests.onNext(presenter.playlistId)
                return Unit
            }
            2 -> {
                val manager = target as MusicDownloadManager
                // toInt keeps only the low 32 bits, so 4294967297L becomes 1 and ids above
                // Int.MAX_VALUE map to a different playlist id.
                val playlistId = (p1 as Long).toInt()
                // Observable.create is lazy, so the source does no work until something
                // subscribes.
                return io.reactivex.Observable.create(PlaylistDownloadsSource(manager.fetchProvider, playlistId))
            }
            3 -> {
                val holder = target as DownloadServiceHolder
                holder.downloader.cancelNotification(p1 as Long)
                holder.service.log("stopForegroundService")
                // STOP_FOREGROUND_REMOVE also removes the service's foreground notification as it
                // leaves the foreground state.
                ServiceCompat.stopForeground(holder.service, ServiceCompat.STOP_FOREGROUND_REMOVE)
                return Unit
            }
            else -> {
                val presenter = target as LoginPresenter
                presenter.delegate.mainLoginScreen.showLoading(false)
                presenter.handleState(p1 as LoginResult, null)
                return Unit
            }
        }
    }
}
