/*
 * Serves as one provider for two kinds of object, chosen by the constructor that ran: an
 * AudioSessionWrapper built from a session and playlist analytics, or a ResponseCache built from a
 * context and Gson. Each get call reads both held providers again and builds a new instance.
 */
package audioplayback

import player.analytics.AudioPlaylistAnalytics
import android.content.Context
import app.audiosession.AudioSession
import app.json.cache.ResponseCache
import com.google.gson.Gson
import modules.AudioSessionProvider
import modules.CacheModule
import provider.Provider
import provider.Provider2

class AudioModuleFactory : Provider<Any?> {

    /**
     * 0 means the session constructor ran and 1 means the cache constructor ran; get treats any
     * value other than 0 as the cache case.
     */
    private val factoryIndex: Int
    private val contextProvider: Provider2<*>
    private val dependencyProvider: Provider2<*>

    constructor(sessionProvider: AudioSessionProvider, analyticsProvider: Provider2<*>) {
        factoryIndex = 0
        contextProvider = sessionProvider
        dependencyProvider = analyticsProvider
    }

    constructor(module: CacheModule, contextProvider: Provider2<*>, gsonProvider: Provider2<*>) {
        factoryIndex = 1
        this.contextProvider = contextProvider
        dependencyProvider = gsonProvider
    }

    /**
     * The casts throw if a provider yields an object of another type.
     */
    override fun get(): Any? =
        when (factoryIndex) {
            0 ->
                AudioSessionWrapper(
                    contextProvider.get() as AudioSession,
                    dependencyProvider.get() as AudioPlaylistAnalytics
                )
            else ->
                ResponseCache(
                    contextProvider.get() as Context,
                    dependencyProvider.get() as Gson
                )
        }
}
