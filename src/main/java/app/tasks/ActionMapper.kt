package app.tasks

import app.cache.functions.Action1
import player.VideoPlaybackController

/**
 * A click's action on a video session; [kind] 4 is the video controls' rewind (VideoControlsPresenter):
 * the active player goes back 10 seconds, not before the start.
 */
class ActionMapper(val target: Any?, val kind: Int) : Action1<Any?> {
    override fun call_2(click: Any?) {
        when (kind) {
            4 -> {
                val videoSession = target as VideoPlaybackController
                val player = videoSession.videoPlayer.activePlayerHolder.current
                if (player != null) videoSession.playerControls.seekTo((player.currentPosition - 10_000L).coerceAtLeast(0L))
            }
            else -> throw IllegalStateException("ActionMapper: unknown kind $kind")
        }
    }
}
