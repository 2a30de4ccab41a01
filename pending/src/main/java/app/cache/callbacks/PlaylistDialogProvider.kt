package app.cache.callbacks

import app.list.Scheduler
import player.analytics.Analytics
import app.repository.PlaylistRepository
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistDialog

class PlaylistDialogProvider(
    module: EditPlaylistFragment.EmptyHolder,
    @JvmField val fragmentProvider: V9.c_2<*>,
    @JvmField val playlistsDaoProvider: V9.d_2<PlaylistRepository>,
    @JvmField val analyticsProvider: V9.d_2<Analytics>,
    @JvmField val uiSchedulerProvider: V9.d_2<Scheduler>
) : V9.b_2<EditPlaylistViewModel> {

    /**
     * Builds a new view model on each call. The "action" argument is optional and selects the
     * mode. "playlist_id" is read with getLong, so a missing key yields 0.
     */
    override fun get(): EditPlaylistViewModel {

        val fragment = fragmentProvider.a as EditPlaylistFragment
        val playlistsDao = playlistsDaoProvider.get()
        val analytics = analyticsProvider.get()
        val uiScheduler = uiSchedulerProvider.get()

        // A missing "action" argument gives null, which falls back to DefaultMode.
        val playlistAction =
            fragment.requireArguments().getSerializable("action") as AddToPlaylistDialog.AddToPlaylistRequest?

        val mode = if (playlistAction != null) {
            EditPlaylistMode.SinglePickMode(playlistAction.music, playlistAction.matchingElements)
        } else {
            EditPlaylistMode.DefaultMode()
        }

        return EditPlaylistViewModel(
            playlistsDao,
            fragment.requireArguments().getLong("playlist_id"), uiScheduler, analytics, mode
        )
    }

}
