package app.di2

import android.content.Context
import app.preferences.UserPreferences
import tracking.AppsFlyerManager
import dagger.internal.Factory
import javax.inject.Provider
import app.modules.AppModule
import zumba.com.syncplay.constants.AppConstants
import app.logging.AppLogger
import app.deeplink.DeeplinkUriEmitter

class ConfigFactory(module: AppModule, val contextProvider: Provider<Context>, val userPreferencesProvider: Provider<UserPreferences>, val loggerProvider: Provider<AppLogger>, val deeplinkHandlerProvider: Provider<DeeplinkUriEmitter>) : Factory<AppsFlyerManager> {

    /**
     * Each call resolves all four providers and builds a new AppsFlyerManager around the fixed
     * AppConstants.appsFlyerApiKey.
     */
    override fun get(): AppsFlyerManager {
        val context = contextProvider.get()
        val userPreferences = userPreferencesProvider.get()
        val logger = loggerProvider.get()
        val deeplinkHandler = deeplinkHandlerProvider.get()
        // The argument order matters: context, config value, preferences, logger, deeplink
        // handler.
        return AppsFlyerManager(context, AppConstants.appsFlyerApiKey, userPreferences, logger, deeplinkHandler)
    }
}
