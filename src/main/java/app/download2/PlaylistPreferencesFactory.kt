/*
 * Builds a new PlaylistPreferences around the current AppPreferences on every get().
 */
package app.download2

import dagger.internal.Factory
import javax.inject.Provider
import app.preferences.AppPreferences

class PlaylistPreferencesFactory(module: DefaultSongsSupplier, val preferencesProvider: Provider<AppPreferences>) : Factory<Any> {

    override fun get(): Any {
        return PlaylistPreferences(preferences = preferencesProvider.get())
    }
}
