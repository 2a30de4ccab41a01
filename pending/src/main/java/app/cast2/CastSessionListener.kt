package app.cast2

import googlecast.CastSessionClient
import logging.Logger
import rx.Emitter
import session.BaseSessionListener
import status.StatusCodes

/**
 * Turns session callbacks into CastSessionEvent items on the emitter. Only failure and suspension
 * events carry the client and code.
 */
class CastSessionListener(emitter: Emitter<CastSessionEvent>) : BaseSessionListener<CastSessionClient>(1) {
    val emitter: Emitter<CastSessionEvent> = emitter

    override fun onSessionEnded(sessionClient: CastSessionClient, error: Int) {
        sessionClient.describe()

        StatusCodes.toText(error)

        Logger.tag("GoogleCast")

        // The error code is not forwarded; SessionEnded has no payload.
        emitter.onNext(CastSessionEvent.SessionEnded())
    }

    override fun onSessionEnding(sessionClient: CastSessionClient) {
        sessionClient.describe()

        Logger.tag("GoogleCast")

        emitter.onNext(CastSessionEvent.SessionEnding())
    }

    override fun onSessionResumeFailed(
        sessionClient: CastSessionClient,
        error: Int
    ) {
        StatusCodes.toText(error)

        Logger.tag("GoogleCast")

        emitter.onNext(CastSessionEvent.SessionResumeFailed(sessionClient, error))
    }

    override fun onSessionResumed(
        sessionClient: CastSessionClient,
        resumed: Boolean
    ) {
        sessionClient.describe()

        Logger.tag("GoogleCast")

        // The resumed flag is not forwarded.
        emitter.onNext(CastSessionEvent.SessionResumed())

    }

    override fun onSessionStartFailed(sessionClient: CastSessionClient, i: Int) {
        StatusCodes.toText(i)

        Logger.tag("GoogleCast")

        emitter.onNext(CastSessionEvent.SessionStartFailed(sessionClient, i))

    }

    override fun onSessionStarted(
        sessionClient: CastSessionClient,
        s: String
    ) {
        Logger.tag("GoogleCast")

        emitter.onNext(
            CastSessionEvent.SessionStarted()
        )
    }

    /**
     * Emits nothing, so subscribers see only SessionStarted or SessionStartFailed for a start.
     */
    override fun onSessionStarting(p0: CastSessionClient) {
    }

    override fun onSessionSuspended(sessionClient: CastSessionClient, i: Int) {
        sessionClient.describe()

        Logger.tag("GoogleCast")

        emitter.onNext(
            CastSessionEvent.SessionSuspended(sessionClient, i)
        )
    }
}
