/*
 * Supplies the Playlist for injection by reading the "extra_playlist" argument from the
 * PlaylistSongOptionsFragment that fragmentProvider returns.
 */
package app.playlist.options

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import app.support.PreconditionChecks
import app.ui4.getRequiredArguments
import zumba.com.syncplay.api.model.Playlist

class PlaylistProvider(module: PlaylistSongOptionsFragment.FragmentModule, val fragmentProvider: InstanceFactory<*>) :
    Factory<Playlist> {
    override fun get(): Playlist {
        // A missing extra, or one that is not a Playlist, fails at this cast.
        val playlist = (fragmentProvider.get() as PlaylistSongOptionsFragment).getRequiredArguments()
            .getSerializable("extra_playlist") as Playlist

        PreconditionChecks.checkProvidesReturnNotNull(playlist)

        return playlist
    }
}
