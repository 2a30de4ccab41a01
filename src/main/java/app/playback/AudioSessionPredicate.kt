/*
 * Tests whether a session is an AudioPlayerController; null gives false, so filtering drops it.
 */
package app.playback

import app.player3.AudioPlayerController
import app.player3.PlaybackSession

object AudioSessionPredicate : (PlaybackSession?) -> Boolean {

    override fun invoke(session: PlaybackSession?): Boolean = session is AudioPlayerController

}
