package app.session

import player.VideoPlaybackController

/**
 * A session command from a click; [kind] 5 is the video controls' play/pause (VideoControlsPresenter):
 * the video session pauses its active player while it plays, else plays it.
 */
class ActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(click: Any?): Any? {
        when (kind) {
            5 -> {
                val videoSession = target as VideoPlaybackController
                val player = videoSession.videoPlayer.activePlayerHolder.current
                if (player != null && player.isPlaying) videoSession.playerControls.pause() else videoSession.playerControls.play()
                return Unit
            }
            else -> throw IllegalStateException("ActionFunction: unknown kind $kind")
        }
    }
}
