/*
 * Creates a new TokenPreferencesAdapter around the current UserPreferences on every get call; the
 * AuthModule argument is not stored.
 */
package app.di2

import app.auth.TokenPreferences
import app.di.Factory
import app.di.Provider
import app.preferences.UserPreferences

class TokenPreferencesFactory(module: AuthModule, val userPreferencesProvider: Provider<UserPreferences>) : Factory<TokenPreferences> {

    override fun get(): TokenPreferences {
        return TokenPreferencesAdapter(userPreferencesProvider.get())
    }
}
