/*
 * Holds five application-wide objects given at construction as read-only properties; the
 * parameters zumbaLogger and appContext end up as logger and context.
 */
package app.di2

import android.content.Context
import app.preferences.AppPreferences
import app.logging.AppLogger
import player.analytics.Analytics

class AppDependencies(
    analytics: Analytics,
    zumbaLogger: AppLogger,
    appContext: Context,
    apiService: zumba.com.syncplay.api.ApiService,
    appPreferences: AppPreferences
) {

    val analytics: Analytics

    val logger: AppLogger

    val context: Context

    val apiService: zumba.com.syncplay.api.ApiService

    val preferences: AppPreferences

    /** The API service (apiService). */
    val api: zumba.com.syncplay.api.ApiService
        get() = apiService

    /**
     * Each property is set exactly once here, before the instance can be used anywhere else.
     */
    init {
        this.analytics = analytics
        this.logger = zumbaLogger
        this.context = appContext
        this.apiService = apiService
        this.preferences = appPreferences
    }
}
