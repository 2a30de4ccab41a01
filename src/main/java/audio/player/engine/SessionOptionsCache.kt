/*
 * Holds repeat modes per session. SessionState is an alias of RepeatMode. Session ids starting
 * with "Playlist_" or "Category_" get their own ValueRelay in a Guava LoadingCache, while every
 * other id shares defaultState. The init subscriptions turn PlaybackControls events into writes on
 * those relays.
 */
package audio.player.engine

import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import app.logging.AppLogger
import app.audio.player.PlaybackControls
import relay.ValueRelay
import audio.player.engine.RepeatMode as SessionState

class SessionOptionsCache(controller: PlaybackControls, val logger: AppLogger) {

    val defaultState = ValueRelay(SessionState.OFF)

    /**
     * getUnchecked creates an entry set to OFF on first lookup, so reading an unseen scoped id
     * never fails. No size limit or expiry is set.
     */
    private val sessionStateCache = CacheBuilder.newBuilder()
        .build(CacheLoader.from { _: String -> ValueRelay(SessionState.OFF) })
    /**
     * A null value means unset, which isEnabled reads as false.
     */
    val sessionFlagCache = CacheBuilder.newBuilder()
        .build(CacheLoader.from { _: String -> ValueRelay<Boolean?>(null) })

    init {
        defaultState.observe()

        // A shuffle in a session resets its repeat to OFF. For an id outside the two scopes,
        // resetState resets the shared default instead.
        controller
            .playlistOrCategoryScopeShuffle
            .subscribe { sessionId: String -> resetState(sessionId) }

        controller
            .defaultScopeRepeat
            .subscribe { state: SessionState -> defaultState.set(state) }

        controller
            .playlistOrCategoryScopeRepeat
            .subscribe { (sessionId, state): Pair<String, SessionState> -> setState(state, sessionId) }
    }

    /** The repeat mode of one session (the same as getState). */
    fun forSession(sessionId: String): SessionState = getState(sessionId)
    /**
     * "Playlist_7" reads its own relay and gets OFF until something is set. "Album_3" reads
     * defaultState. The !! holds because every relay starts with OFF.
     */
    fun getState(sessionId: String): SessionState {
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) {
            return sessionStateCache.getUnchecked(sessionId)
                .value!!
        } else {
            return defaultState.value!!
        }
    }

    /**
     * Ids outside the two scopes are always false.
     */
    fun isEnabled(sessionId: String): Boolean {
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) {
            return sessionFlagCache.getUnchecked(sessionId)
                .value ?: false
        } else {
            return false
        }
    }

    fun resetState(sessionId: String) {
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) {
            setState(SessionState.OFF, sessionId = sessionId)
        } else {
            defaultState.set(SessionState.OFF)
        }
    }

    /**
     * Ids outside the two scopes are ignored here. The default only changes through
     * defaultScopeRepeat or resetState.
     */
    fun setState(sessionState: SessionState, sessionId: String) {
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) {
            sessionStateCache.getUnchecked(sessionId)
                .set(sessionState)
        }
    }
}
