package app.playlist.options2

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import app.support.PreconditionChecks
import zumba.com.syncplay.api.model.PlaylistSong
import app.ui4.getRequiredArguments

class SongArgumentProvider(module: PlaylistVideoOptionsFragment.Module, fragmentProvider: InstanceFactory<PlaylistVideoOptionsFragment>) : Factory<PlaylistSong> {
    /**
     * The InstanceFactory passed in is kept under the Provider type, and get() reads the fragment through it.
     */
    val fragmentProvider: Provider<PlaylistVideoOptionsFragment> = fragmentProvider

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
