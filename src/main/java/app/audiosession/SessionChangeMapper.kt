package app.audiosession

import app.player3.PlaybackSession
import rx.Observable
import session.MediaSession

/**
 * For the media service: whether the current session plays several items (so skipping to the
 * next or previous one makes sense). No session gives false.
 */
class SessionChangeMapper(private val kind: Int) : (PlaybackSession?) -> Observable<Boolean> {
    override fun invoke(session: PlaybackSession?): Observable<Boolean> =
        session?.playbackProgress?.map { (it as MediaSession).isMultipleMediaSession }
            ?: Observable.just(false)
}
