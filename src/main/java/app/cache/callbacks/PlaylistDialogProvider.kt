/*
 * Builds an EditPlaylistViewModel each time get() is called, taking the fragment, repository,
 * analytics and UI scheduler from their providers, and reading the fragment's arguments to choose
 * the playlist id and the editing mode.
 */
package app.cache.callbacks

import app.list.Scheduler
import dagger.internal.Factory
import javax.inject.Provider
import player.analytics.Analytics
import app.repository.PlaylistRepository
import app.ui4.requiredArguments
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistRequest

class PlaylistDialogProvider(
    module: EditPlaylistFragment.EmptyHolder,
    @JvmField val fragmentProvider: Provider<*>,
    @JvmField val playlistsDaoProvider: Provider<PlaylistRepository>,
    @JvmField val analyticsProvider: Provider<Analytics>,
    @JvmField val uiSchedulerProvider: Provider<Scheduler>
) : Factory<EditPlaylistViewModel> {

    override fun get(): EditPlaylistViewModel {

        // The fragment provider must supply an EditPlaylistFragment, or this cast throws.
        val fragment = fragmentProvider.get() as EditPlaylistFragment
        val playlistsDao = playlistsDaoProvider.get()
        val analytics = analyticsProvider.get()
        val uiScheduler = uiSchedulerProvider.get()

        // The "action" argument is optional: when present the view model is built in single-pick
        // mode with its music and matching elements, otherwise in default mode.
        val playlistAction =
            fragment.requireArguments().getSerializable("action") as AddToPlaylistRequest.MediaTypeMatch?

        val mode = if (playlistAction != null) {
            EditPlaylistMode.SinglePickMode(playlistAction.music, playlistAction.matchingElements)
        } else {
            EditPlaylistMode.DefaultMode()
        }

        // Bundle.getLong returns 0 when "playlist_id" is missing from the arguments.
        return EditPlaylistViewModel(
            playlistsDao,
            fragment.requiredArguments.getLong("playlist_id"), uiScheduler, analytics, mode
        )
    }

}
