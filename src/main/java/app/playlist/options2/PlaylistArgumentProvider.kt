/*
 * Dagger factory that supplies the Playlist for the video options fragment by reading its
 * "extra_playlist" serializable argument.
 */
package app.playlist.options2

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import app.support.PreconditionChecks
import zumba.com.syncplay.api.model.Playlist
import app.ui4.getRequiredArguments

class PlaylistArgumentProvider(module: PlaylistVideoOptionsFragment.Module, val fragmentProvider: InstanceFactory<PlaylistVideoOptionsFragment>) : Factory<Playlist> {
    override fun get(): Playlist {
        // The fragment is fetched on every get() call, so each result reflects the arguments the
        // fragment holds at that moment.
        val fragment = fragmentProvider.get()
        val arguments = fragment.getRequiredArguments()
        val playlist = arguments.getSerializable("extra_playlist") as Playlist
        PreconditionChecks.checkProvidesReturnNotNull(playlist)
        return playlist
    }
}
