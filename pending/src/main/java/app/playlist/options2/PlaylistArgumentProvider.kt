package app.playlist.options2

import V9.b_2
import V9.c_2
import app.support.PreconditionChecks
import app.ui4.getRequiredArguments
import zumba.com.syncplay.api.model.Playlist

class PlaylistArgumentProvider(module: PlaylistVideoOptionsFragment.Module, val fragmentProvider: c_2<PlaylistVideoOptionsFragment>) : b_2<Playlist> {
    /**
     * Reads "extra_playlist" from the required arguments. A missing or non-Playlist entry throws
     * at the cast.
     */
    override fun get(): Playlist {
        val fragment = fragmentProvider.a
        val arguments = fragment.getRequiredArguments()
        val playlist = arguments.getSerializable("extra_playlist") as Playlist
        PreconditionChecks.checkProvidesReturnNotNull(playlist)
        return playlist
    }
}
