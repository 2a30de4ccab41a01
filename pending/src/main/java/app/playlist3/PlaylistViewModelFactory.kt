package app.playlist3

import V9.b_2
import V9.c_2
import V9.d_2
import app.repository.PlaylistRepository
import app.ui4.requiredArguments
import zc.h_2

class PlaylistViewModelFactory constructor(builder: PlaylistBottomSheet.Builder,
                                           @JvmField val fragmentProvider: c_2<PlaylistBottomSheet>,
                                           @JvmField val playlistsDaoProvider: d_2<PlaylistRepository>,
                                           @JvmField val uiSchedulerProvider: d_2<h_2>) : b_2<PlaylistViewModel> {

    /**
     * Each get() builds a new PlaylistViewModel for the current fragment.
     */
    override fun get(): PlaylistViewModel {
        val fragment = fragmentProvider.a
        val playlistsDao = playlistsDaoProvider.get()
        val uiScheduler = uiSchedulerProvider.get()
        val arguments = fragment.requiredArguments
        // Bundle.getLong returns 0 when "playlist_id" is missing, so a sheet without that argument
        // targets id 0 rather than failing.
        return PlaylistViewModel(playlistsDao, arguments.getLong("playlist_id"), uiScheduler)
    }
}
