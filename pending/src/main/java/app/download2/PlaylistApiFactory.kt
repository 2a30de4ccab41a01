package app.download2

import binding.BindingFactory
import binding.BindingProvider
import repository.PlaylistRepository

class PlaylistApiFactory(module: DefaultSongsSupplier, val playlistsDaoProvider: BindingProvider<PlaylistRepository>) : BindingFactory<Any> {

    override fun get(): Any {
        // Each call wraps the provided repository in a new PlaylistDataSource.
        return PlaylistDataSource(playlistsDao = playlistsDaoProvider.get())
    }
}
