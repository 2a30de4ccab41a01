/*
 * Passes the provided MusicUriDaos through after ProvidedChecks.checkProvided has run on it, so
 * every call returns whatever the provider yields.
 */
package app.download2

import binding.BindingFactory
import binding.BindingProvider
import checks.ProvidedChecks
import repository.MusicUriDaos

class MusicUriDaosFactory(module: DefaultSongsSupplier, val musicUriDaosProvider: BindingProvider<MusicUriDaos>) : BindingFactory<Any> {

    override fun get(): Any {
        val musicUriDaos = musicUriDaosProvider.get()
        ProvidedChecks.checkProvided(musicUriDaos)
        return musicUriDaos
    }
}
