/*
 * Builds an AppConfig from four providers read on each get, plus the fixed
 * AppConstants.configValue; the AppModule argument is not kept.
 */
package app.di2

import android.content.Context
import app.config.AppConfig
import app.config.ConfigPreferences
import app.di.Factory
import app.di.Provider
import app.modules.AppModule
import zumba.com.syncplay.constants.AppConstants
import app.logging.AppLogger
import app.deeplink.DeeplinkUriEmitter

class ConfigFactory(module: AppModule, val contextProvider: Provider<Context>, val userPreferencesProvider: Provider<ConfigPreferences>, val loggerProvider: Provider<AppLogger>, val deeplinkHandlerProvider: Provider<DeeplinkUriEmitter>) : Factory<AppConfig> {

    override fun get(): AppConfig {
        val context = contextProvider.get()
        val userPreferences = userPreferencesProvider.get()
        val logger = loggerProvider.get()
        val deeplinkHandler = deeplinkHandlerProvider.get()
        // The constant goes in second place, between the context and the preferences.
        return AppConfig(context, AppConstants.configValue, userPreferences, logger, deeplinkHandler)
    }
}
