package app.playlist

import app.ui4.requiredArguments

class PlaylistIdProvider(module: PlaylistDetailsFragment.Module, private val fragmentProvider: V9.c_2<PlaylistDetailsFragment>) : V9.b_2<Long> {

    /**
     * Returns -1 when the arguments hold no playlist id.
     */
    override fun get(): Long {
        fragmentProvider.a.let {
            return it.requiredArguments.getLong("extra_playlist_id", -1)
        }
    }
}
