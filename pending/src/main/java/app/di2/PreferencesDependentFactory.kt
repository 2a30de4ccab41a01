/*
 * Wraps the UserPreferences from its provider in a new UserPreferencesAdapter on every get; the
 * AppModule argument is not stored.
 */
package app.di2

import app.di.Factory
import app.di.Provider
import app.modules.AppModule
import app.preferences.UserPreferences

class PreferencesDependentFactory(module: AppModule, val userPreferencesProvider: Provider<UserPreferences>) : Factory<UserPreferencesAdapter> {

    override fun get(): UserPreferencesAdapter {
        return UserPreferencesAdapter(userPreferencesProvider.get())
    }
}
