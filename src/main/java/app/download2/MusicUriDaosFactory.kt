package app.download2

import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions
import repository.MusicUriDaos

class MusicUriDaosFactory(module: DefaultSongsSupplier, val musicUriDaosProvider: Provider<MusicUriDaos>) : Factory<Any> {

    override fun get(): Any {
        // Returns the provided object itself, after it has passed through
        // ProvidedChecks.checkProvided.
        val musicUriDaos = musicUriDaosProvider.get()
        Preconditions.checkNotNullFromProvides(musicUriDaos)
        return musicUriDaos
    }
}
