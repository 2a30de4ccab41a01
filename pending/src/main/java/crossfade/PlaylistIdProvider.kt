package crossfade

import dagger.internal.Factory
import dagger.internal.InstanceFactory

class PlaylistIdProvider(module: CrossfadeDialog.Module, val fragmentHolder: InstanceFactory<*>) : Factory<Long> {
    override fun get(): Long {
        // The held fragment must be a CrossfadeDialog. If the id key is absent, getLong returns 0.
        val arguments = (fragmentHolder.get() as CrossfadeDialog).requireArguments()
        val playlistId = arguments.getLong(CrossfadeDialog.ARG_PLAYLIST_ID)
        return playlistId
    }
}
