/*
 * Builds a TokenAuthenticator from token preferences, a token refresher and a logger, each read
 * from its provider on every get. It also adds a new DispatchFunction made from the context and
 * the fixed value 5.
 */
package app.di2

import android.content.Context
import app.auth.TokenAuthenticator
import app.auth.TokenPreferences
import app.auth.TokenRefresher
import app.cache.callbacks.DispatchFunction
import app.di.Factory
import app.di.Provider
import app.logging.AppLogger

class TokenManagerFactory(
        module: AuthModule,
        val tokenPreferencesProvider: Provider<TokenPreferences>,
        val tokenRefresherProvider: Provider<TokenRefresher>,
        val loggerProvider: Provider<AppLogger>,
        val contextProvider: Provider<Context>
) : Factory<TokenAuthenticator> {

    override fun get(): TokenAuthenticator {
        return TokenAuthenticator(
                tokenPreferencesProvider.get(),
                tokenRefresherProvider.get(),
                loggerProvider.get(),
                DispatchFunction(contextProvider.get(), 5)
        )
    }
}
