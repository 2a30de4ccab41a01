package app.player3

import qualarel.com.zumbacommons.extensions.callOnNext
import logging.Logger2
import relay.BehaviorRelay
import rx.Observable

class MediaSessionHolder(
    val logger: Logger2
) {
    var localSession: LocalPlaybackSession? = null

    var playerSession: AudioPlayerController? = null

    val sessionRelay: BehaviorRelay<PlaybackSession?> = BehaviorRelay(null)

    /**
     * New subscribers get the latest session, including null, while at least one subscriber is
     * still attached.
     */
    val sessionStream: Observable<PlaybackSession?> = sessionRelay.observe().replay(1).refCount()

    /**
     * Each update is logged through action 0. The refCount lets all subscribers share one logging
     * chain.
     */
    val sessionChanges: Observable<PlaybackSession?> = sessionRelay.observe().callOnNext(SessionActionHandler(this, 0)::invoke).replay(1).refCount()

    /** The current session, as getCurrentSession() gives it (BaseMediaService reads it by this name). */
    val currentSession: PlaybackSession?
        @JvmName("currentSessionValue") get() = getCurrentSession()

    /** The session updates (sessionStream) under the name BaseMediaService follows them by. */
    val currentSessionUpdates: Observable<PlaybackSession?>
        get() = sessionStream

    /** The session updates without the cleared (null) ones: each session whose media items are followed. */
    val mediaItemUpdates: Observable<PlaybackSession?>
        get() = sessionStream.filter { it != null }

    fun getCurrentSession(): PlaybackSession? {
        return sessionRelay.value
    }

    fun setSession(mediaSession: PlaybackSession) {
        when (mediaSession) {
            is AudioPlayerController -> {
                playerSession = mediaSession
            }
            is LocalPlaybackSession -> {
                localSession = mediaSession
            }
            else -> {
            }
        }
        // A session of neither known type is still published, but it is not stored in either slot.
        sessionRelay.update(mediaSession)
    }

    /** Makes the session the current one (see [setSession]). */
    fun attach(mediaSession: PlaybackSession) = setSession(mediaSession)

    fun clearSession(mediaSession: PlaybackSession) {
        when (mediaSession) {
            is AudioPlayerController -> {
                playerSession = null
            }
            is LocalPlaybackSession -> {
                localSession = null
            }
        }
        // Clearing falls back to the local session, then the player session, then null. This
        // republishes even when the cleared session was not the current one.
        val currentSession = localSession ?: playerSession
        sessionRelay.update(currentSession)
    }
}
