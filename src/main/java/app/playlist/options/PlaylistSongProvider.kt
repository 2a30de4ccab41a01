/*
 * Supplies the PlaylistSong for injection by reading the "extra_song" argument from the fragment
 * that the given provider returns.
 */
package app.playlist.options

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import app.support.PreconditionChecks
import zumba.com.syncplay.api.model.PlaylistSong
import app.ui4.getRequiredArguments

class PlaylistSongProvider(
    module: PlaylistSongOptionsFragment.FragmentModule,
    fragmentProvider: InstanceFactory<*>
) : Factory<PlaylistSong> {

    /**
     * The cast is unchecked, so a provider that yields another type fails only when get() runs,
     * not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    val fragmentProvider: Provider<PlaylistSongOptionsFragment> = fragmentProvider as Provider<PlaylistSongOptionsFragment>

    override fun get(): PlaylistSong {
        // A missing "extra_song" argument, or one that is not a PlaylistSong, fails at this cast.
        val song = fragmentProvider.get().getRequiredArguments()
            .getSerializable("extra_song") as PlaylistSong

        PreconditionChecks.checkProvidesReturnNotNull(song)
        return song
    }
}
