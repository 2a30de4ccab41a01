/*
 * Reads the playlist id from the fragment's arguments on each get and returns -1 when the id key
 * is absent.
 */
package app.playlist

import dagger.internal.Factory
import dagger.internal.InstanceFactory

class PlaylistIdProvider(module: PlaylistDetailsFragment.Module, private val fragmentProvider: InstanceFactory<PlaylistDetailsFragment>) : Factory<Long> {

    override fun get(): Long {
        fragmentProvider.get().let {
            return it.requireArguments().getLong("extra_playlist_id", -1)
        }
    }
}
