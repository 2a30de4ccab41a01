package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import app.modules.AppModule
import app.preferences.UserPreferences

class PreferencesDependentFactory(module: AppModule, val userPreferencesProvider: Provider<UserPreferences>) : Factory<UserPreferencesAdapter> {

    /**
     * Wraps the current UserPreferences in a new adapter on every call.
     */
    override fun get(): UserPreferencesAdapter {
        return UserPreferencesAdapter(userPreferencesProvider.get())
    }
}
