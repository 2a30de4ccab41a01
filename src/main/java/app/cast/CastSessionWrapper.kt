package app.cast

import app.logging.Logger2
import app.music.player.PlayerSessionController.CastDeviceState
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import io.reactivex.Observable

/**
 * The cast framework's sessions as streams. Without a cast context (no Play services, or the
 * framework failed to start) the device is never selected and nothing plays remotely.
 */
class CastSessionWrapper(val castContext: CastContext?, val logger: Logger2) {

    /**
     * The current state first, then each change; the listener is removed on dispose. Runs on the
     * main thread, as the cast framework requires.
     */
    fun states(): Observable<CastDeviceState> = Observable.create { emitter ->
        val sessionManager = castContext?.sessionManager
        if (sessionManager == null) {
            emitter.onNext(CastDeviceState.NotSelected)
            return@create
        }
        fun publish(session: CastSession?) {
            val state = if (session != null && session.isConnected) CastDeviceState.Selected(session) else CastDeviceState.NotSelected
            logger.logDebug("PlayerSessionController", "cast state: $state")
            emitter.onNext(state)
        }
        val listener = object : SessionManagerListener<CastSession> {
            override fun onSessionStarting(session: CastSession) {}
            override fun onSessionStarted(session: CastSession, sessionId: String) = publish(session)
            override fun onSessionStartFailed(session: CastSession, error: Int) = publish(null)
            override fun onSessionEnding(session: CastSession) {}
            override fun onSessionEnded(session: CastSession, error: Int) = publish(null)
            override fun onSessionResuming(session: CastSession, sessionId: String) {}
            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = publish(session)
            override fun onSessionResumeFailed(session: CastSession, error: Int) = publish(null)
            override fun onSessionSuspended(session: CastSession, reason: Int) = publish(null)
        }
        publish(sessionManager.currentCastSession)
        sessionManager.addSessionManagerListener(listener, CastSession::class.java)
        emitter.setCancellable { sessionManager.removeSessionManagerListener(listener, CastSession::class.java) }
    }

    /**
     * The remote media's progress while a device is selected (about once a second); a state
     * without position whenever no device is.
     */
    fun loading(): Observable<CastPlaybackState> = states().switchMap { state ->
        val client = (state as? CastDeviceState.Selected)?.session?.remoteMediaClient
        if (client == null) {
            Observable.just(CastPlaybackState(null))
        } else {
            Observable.create<CastPlaybackState> { emitter ->
                val listener = RemoteMediaClient.ProgressListener { progressMs, durationMs ->
                    emitter.onNext(CastPlaybackState(CastPlaybackState.Position(progressMs, durationMs)))
                }
                client.addProgressListener(listener, 1000L)
                emitter.setCancellable { client.removeProgressListener(listener) }
            }
        }
    }
}
