/*
 * Maps a session to its playing stream for switchMap, or to a single false when there is no
 * session.
 */
package app.playback

import app.player3.PlaybackSession
import rx.Observable

object SessionFlowMapper : (PlaybackSession?) -> Observable<Boolean> {

    override fun  invoke(session: PlaybackSession?): Observable<Boolean> = if (session != null) {
            session.observePlaying()
        } else {
            Observable.just(false)
        }

}
