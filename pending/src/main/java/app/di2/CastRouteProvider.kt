/*
 * Builds a cast player adapter on top of the session controller's current media session, or
 * returns null when the controller has no media session yet.
 */
package app.di2

import app.music.player.PlayerSessionController
import media.cast.CastPlayerAdapter
import castsession.CastSessionAdapter
import inject.Factory
import inject.Provider
import playermodule.PlayerModule

class CastRouteProvider(
    module: PlayerModule,
    val castHelperProvider: Provider<PlayerSessionController>
) : Factory<CastPlayerAdapter?> {
    override fun get(): CastPlayerAdapter? {
        val castHelper = castHelperProvider.get()
        val mediaSession = castHelper.mediaSession
        // The session is read afresh on every get(), so callers must handle a null result until a
        // media session exists.
        return if (mediaSession != null) {
            val providerAdapter = CastSessionAdapter(mediaSession)
            CastPlayerAdapter(providerAdapter)
        } else {
            null
        }
    }
}
