/*
 * Casts a nullable PlaybackSession to AudioPlayerController, throwing on null or on any other
 * session type.
 */
package app.playback

import app.player3.AudioPlayerController
import app.player3.PlaybackSession

object AudioSessionCast : (PlaybackSession?) -> AudioPlayerController {

    override fun invoke(session: PlaybackSession?): AudioPlayerController = session as AudioPlayerController

}
