package app.playlist.options

import V9.b_2
import V9.c_2
import app.support.PreconditionChecks
import app.ui4.getRequiredArguments
import zumba.com.syncplay.api.model.Playlist

class PlaylistProvider(module: PlaylistSongOptionsFragment.FragmentModule, val fragmentProvider: c_2) :
    b_2 {
    override fun get(): Any {
        // fragmentProvider.a must be a PlaylistSongOptionsFragment, and a missing "extra_playlist"
        // argument fails the cast.
        val playlist = (fragmentProvider.a as PlaylistSongOptionsFragment).getRequiredArguments()
            .getSerializable("extra_playlist") as Playlist

        PreconditionChecks.checkProvidesReturnNotNull(playlist)

        return playlist
    }
}
