/*
 * Serves two different builds through one Factory, picked by which constructor ran: the AuthModule
 * constructor sets mode 0 and yields a TokenRefresher, the three-provider constructor sets mode 1
 * and yields a MediaPlaySyncer. The providers are untyped, so get casts each result to the type
 * its position needs in the chosen mode. Providers passed in the wrong order are only caught at
 * get time, as a ClassCastException.
 */
package app.di2

import app.api.RefreshTokenRequest
import app.auth.TokenPreferences
import app.auth.TokenRefresher
import app.di.Factory
import app.di.Provider
import app.log.Logger2
import app.mediaplay.MediaPlayDao
import app.mediaplay.MediaPlaySyncer
import app.preferences.AppPreferences
import zumba.com.syncplay.api.InterceptorsApiService

class DualFactory : Factory<Any> {

    // 0 builds the token refresher, any other value the media play syncer
    val mode: Int

    /**
     * Mode 0 reads TokenPreferences from it; mode 1 reads a zc.h_2.
     */
    val firstProvider: Provider<*>

    /**
     * Mode 0 reads an InterceptorsApiService; mode 1 reads a MediaPlayDao.
     */
    val secondProvider: Provider<*>

    /**
     * Mode 0 reads a Logger2; mode 1 reads AppPreferences.
     */
    val thirdProvider: Provider<*>

    constructor(module: AuthModule, firstProvider: Provider<*>, secondProvider: Provider<*>, thirdProvider: Provider<*>) {
        this.mode = 0
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
    }

    constructor(firstProvider: Provider<*>, secondProvider: Provider<*>, thirdProvider: Provider<*>) {
        this.mode = 1
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
    }

    override fun get(): Any {
        // Only 0 and 1 are ever set, so else covers exactly the syncer case.
        return when (mode) {
            0 -> {
                val tokenPreferences = firstProvider.get() as TokenPreferences
                val apiService = secondProvider.get() as InterceptorsApiService
                val logger = thirdProvider.get() as Logger2
                // The API service is wrapped in a new RefreshTokenRequest, and the preferences go
                // last even though they come from the first provider.
                TokenRefresher(RefreshTokenRequest(apiService), logger, tokenPreferences)
            }
            else -> {
                MediaPlaySyncer(firstProvider.get() as zc.h_2, secondProvider.get() as MediaPlayDao, thirdProvider.get() as AppPreferences)
            }
        }
    }
}
