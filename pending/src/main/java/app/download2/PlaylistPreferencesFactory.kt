package app.download2

import binding.BindingFactory
import binding.BindingProvider
import app.preferences.AppPreferences

class PlaylistPreferencesFactory(module: DefaultSongsSupplier, val preferencesProvider: BindingProvider<AppPreferences>) : BindingFactory<Any> {

    override fun get(): Any {
        // Each call builds a new PlaylistPreferences over the provided AppPreferences.
        return PlaylistPreferences(preferences = preferencesProvider.get())
    }
}
