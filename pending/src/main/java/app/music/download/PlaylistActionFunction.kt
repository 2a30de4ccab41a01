/*
 * Dispatches on kind to one of four callbacks. Kind 0 builds the download pipeline for a whole
 * playlist; the others check the owner's type, open an error's link, or report a player error. Any
 * kind above 2 takes the player-error branch.
 */
package app.music.download

import app.dispatch.CallbackDispatcher
import app.dispatch.PairMapFunction
import app.player.ui.WebLauncher
import categoryitems.CategoryItemsOwner
import app.categories.CategoriesListFragment
import app.velvetec.SongCollection
import app.adapters.DispatchCallable
import kotlin.Unit
import app.handlers.CollectionHandlerFunction
import mediatypes.DownloadType
import musicplayer.MusicPlayerTarget
import queries.PlaylistQueries
import zumba.com.syncplay.api.model.CategoryError

class PlaylistActionFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = target as MusicDownloadManager
                val playlist = p1 as SongCollection
                // The playlist's tracks are mapped, and each result is then flattened through
                // PlaylistUrlsFunction into per-URL streams for this manager and playlist.
                val downloads = PlaylistQueries.applyFlatMapping(
                    PlaylistQueries.applyMapping(manager.trackSource.observeTracks(playlist.id), CollectionHandlerFunction(1)),
                    PlaylistUrlsFunction(manager, playlist)
                )
                val action = PlaylistDownloadAction(manager, playlist)
                val withAction = downloads.compose(CallbackDispatcher(PairMapFunction(action, 3), 9))
                val playlistId = playlist.id
                // Only cancel requests that pass PlaylistIdFilter for this playlist's id are kept.
                val cancellations = manager.cancelRequests.filter(DispatchCallable(PlaylistIdFilter(playlistId), 4))
                // takeUntil ends the download stream at the first such cancellation and disposes
                // its upstream.
                return withAction.takeUntil(cancellations)
            }
            1 -> return (target as CategoryItemsOwner).type == DownloadType.MUSIC
            2 -> {
                val fragment = target as CategoriesListFragment
                val error = p1 as CategoryError
                // An empty string is passed as the page title.
                WebLauncher.open(fragment.requireContext(), error.ctaLink, "")
                return Unit
            }
            else -> {
                val player = target as MusicPlayerTarget
                val throwable = p1 as Throwable
                val events = player.playerEvents
                // The error is built with false as its first argument and pushed on the player's
                // error subject.
                events.errors.onNext(player.createError(false, throwable))
                return Unit
            }
        }
    }
}
