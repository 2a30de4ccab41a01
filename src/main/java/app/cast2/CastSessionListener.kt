package app.cast2

import android.util.Log
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.framework.CastSession as CastSessionClient
import com.google.android.gms.cast.framework.SessionManagerListener
import rx.Emitter

/**
 * Turns session callbacks into CastSessionEvent items on the emitter. Only failure and suspension
 * events carry the client and code.
 */
class CastSessionListener(emitter: Emitter<CastSessionEvent>) : SessionManagerListener<CastSessionClient> {
    val emitter: Emitter<CastSessionEvent> = emitter

    override fun onSessionEnded(sessionClient: CastSessionClient, error: Int) {
        Log.d("GoogleCast", sessionClient.toString())

        Log.d("GoogleCast", CastStatusCodes.getStatusCodeString(error))

        // The error code is not forwarded; SessionEnded has no payload.
        emitter.onNext(CastSessionEvent.SessionEnded())
    }

    override fun onSessionEnding(sessionClient: CastSessionClient) {
        Log.d("GoogleCast", sessionClient.toString())

        emitter.onNext(CastSessionEvent.SessionEnding())
    }

    override fun onSessionResumeFailed(
        sessionClient: CastSessionClient,
        error: Int
    ) {
        Log.d("GoogleCast", CastStatusCodes.getStatusCodeString(error))

        emitter.onNext(CastSessionEvent.SessionResumeFailed(sessionClient, error))
    }

    override fun onSessionResumed(
        sessionClient: CastSessionClient,
        resumed: Boolean
    ) {
        Log.d("GoogleCast", sessionClient.toString())

        // The resumed flag is not forwarded.
        emitter.onNext(CastSessionEvent.SessionResumed())

    }

    override fun onSessionStartFailed(sessionClient: CastSessionClient, i: Int) {
        Log.d("GoogleCast", CastStatusCodes.getStatusCodeString(i))

        emitter.onNext(CastSessionEvent.SessionStartFailed(sessionClient, i))

    }

    override fun onSessionStarted(
        sessionClient: CastSessionClient,
        s: String
    ) {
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
     * Emits nothing, so subscribers see only SessionStarted or SessionStartFailed for a start.
     */
    override fun onSessionStarting(p0: CastSessionClient) {
    }

    override fun onSessionSuspended(sessionClient: CastSessionClient, i: Int) {
        Log.d("GoogleCast", sessionClient.toString())

        emitter.onNext(
            CastSessionEvent.SessionSuspended(sessionClient, i)
        )
    }
}
