/*
 * Builds a new PlaylistDataSource around the current PlaylistRepository on every get().
 */
package app.download2

import dagger.internal.Factory
import javax.inject.Provider
import repository.PlaylistRepository

class PlaylistApiFactory(module: DefaultSongsSupplier, val playlistsDaoProvider: Provider<PlaylistRepository>) : Factory<Any> {

    override fun get(): Any {
        return PlaylistDataSource(playlistsDao = playlistsDaoProvider.get())
    }
}
