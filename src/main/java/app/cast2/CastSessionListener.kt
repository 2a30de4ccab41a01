/*
 * Turns Cast session callbacks into CastSessionEvent values pushed to an RxJava emitter. Each
 * reporting callback tags the logger, writes a debug line and then calls onNext; onSessionStarting
 * and onSessionResuming emit nothing. Only the start-failure, resume-failure and suspend events
 * pass the session client and its code onward, and error codes are logged as readable strings
 * through CastStatusCodes.
 */
package app.cast2

import com.google.android.gms.cast.CastStatusCodes
import googlecast.CastSessionClient
import rx.Emitter
import logging.Logger
import session.BaseSessionListener

class CastSessionListener(emitter: Emitter<CastSessionEvent>) : BaseSessionListener<CastSessionClient>(1) {
    val emitter: Emitter<CastSessionEvent> = emitter

    /**
     * The client and error code are logged but are not carried by the emitted SessionEnded.
     */
    override fun onSessionEnded(sessionClient: CastSessionClient, error: Int) {
        Logger.tag("GoogleCast")
        Logger.d("%s ended: %s", sessionClient, CastStatusCodes.getStatusCodeString(error))

        emitter.onNext(CastSessionEvent.SessionEnded())
    }

    override fun onSessionEnding(sessionClient: CastSessionClient) {
        Logger.tag("GoogleCast")
        Logger.d("%s", sessionClient)

        emitter.onNext(CastSessionEvent.SessionEnding())
    }

    override fun onSessionResumeFailed(
        sessionClient: CastSessionClient,
        error: Int
    ) {
        Logger.tag("GoogleCast")
        Logger.d("resume failed: %s", CastStatusCodes.getStatusCodeString(error))

        emitter.onNext(CastSessionEvent.SessionResumeFailed(sessionClient, error))
    }

    /**
     * The resumed flag is neither logged nor emitted.
     */
    override fun onSessionResumed(
        sessionClient: CastSessionClient,
        resumed: Boolean
    ) {
        Logger.tag("GoogleCast")
        Logger.d("%s", sessionClient)

        emitter.onNext(CastSessionEvent.SessionResumed())

    }

    override fun onSessionStartFailed(sessionClient: CastSessionClient, i: Int) {
        Logger.tag("GoogleCast")
        Logger.d("start failed: %s", CastStatusCodes.getStatusCodeString(i))

        emitter.onNext(CastSessionEvent.SessionStartFailed(sessionClient, i))

    }

    override fun onSessionStarted(
        sessionClient: CastSessionClient,
        s: String
    ) {
        Logger.tag("GoogleCast")
        Logger.d("session started: %s", s)

        emitter.onNext(
            CastSessionEvent.SessionStarted()
        )
    }

    /**
     * Emits nothing: a resume is reported by SessionResumed or SessionResumeFailed.
     */
    override fun onSessionResuming(sessionClient: CastSessionClient, s: String) {
    }

    /**
     * Emits nothing: subscribers see only the outcome of a start, as SessionStarted or
     * SessionStartFailed.
     */
    override fun onSessionStarting(p0: CastSessionClient) {
    }

    /**
     * This event reaches CastManager, which may then end the session through disconnectIfIdle.
     */
    override fun onSessionSuspended(sessionClient: CastSessionClient, i: Int) {
        Logger.tag("GoogleCast")
        Logger.d("%s", sessionClient)

        emitter.onNext(
            CastSessionEvent.SessionSuspended(sessionClient, i)
        )
    }
}
