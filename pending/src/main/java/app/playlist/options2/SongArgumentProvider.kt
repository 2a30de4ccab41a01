package app.playlist.options2

import V9.b_2
import V9.c_2
import V9.d_2
import app.support.PreconditionChecks
import app.ui4.getRequiredArguments
import zumba.com.syncplay.api.model.PlaylistSong

class SongArgumentProvider(module: PlaylistVideoOptionsFragment.Module, fragmentProvider: c_2<PlaylistVideoOptionsFragment>) : b_2<PlaylistSong> {
    /**
     * The c_2 passed in is kept under the d_2 type, and get() reads the fragment through it.
     */
    val fragmentProvider: d_2<PlaylistVideoOptionsFragment> = fragmentProvider

    /**
     * Reads "extra_song" from the required arguments. A missing or non-PlaylistSong entry throws
     * at the cast.
     */
    override fun get(): PlaylistSong {
        val fragment = fragmentProvider.get()
        val arguments = fragment.getRequiredArguments()
        val song = arguments.getSerializable("extra_song") as PlaylistSong
        PreconditionChecks.checkProvidesReturnNotNull(song)
        return song
    }
}
