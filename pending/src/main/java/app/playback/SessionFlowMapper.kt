package app.playback

import Jc.k_2
import app.player3.PlaybackSession
import rx.d_2

object SessionFlowMapper : (PlaybackSession?) -> d_2<Boolean> {

    /**
     * With no session, the result is built from false instead of observePlaying.
     */
    override fun  invoke(session: PlaybackSession?): d_2<Boolean> = if (session != null) {
            session.observePlaying()
        } else {
            k_2(false)
        }

}
