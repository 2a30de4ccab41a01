package app.playlist.options

import V9.b_2
import V9.c_2
import V9.d_2
import app.support.PreconditionChecks
import app.ui4.getRequiredArguments
import zumba.com.syncplay.api.model.PlaylistSong

class PlaylistSongProvider(
    module: PlaylistSongOptionsFragment.FragmentModule,
    fragmentProvider: c_2
) : b_2 {

    /**
     * Generics are erased, so this cast is unchecked; a wrong provider type only fails once get()
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    val fragmentProvider: d_2<PlaylistSongOptionsFragment> = fragmentProvider as d_2<PlaylistSongOptionsFragment>

    override fun get(): Any {
        // The fragment is fetched on each call, and a missing "extra_song" argument fails the
        // cast.
        val song = fragmentProvider.get().getRequiredArguments()
            .getSerializable("extra_song") as PlaylistSong

        PreconditionChecks.checkProvidesReturnNotNull(song)
        return song
    }
}
