/*
 * Ends a crossfade by pausing the outgoing player, if there is one, and logging both players'
 * volumes; it sets no volume itself.
 */
package app.player

import app.logging.AppLogger
import audio.player.engine.AudioPlayer

class CrossfadeController(
    val logger: AppLogger
) {
    fun onCrossfadeFinished(
        mediaPlayer: AudioPlayer?,
        exoPlayer: AudioPlayer
    ) {
        mediaPlayer?.pause()
        logger.d(
            "Crossfade",
            "Crossfade finished. Reseting players playerVolume, in: ${exoPlayer.volume} " +
                    " out: ${mediaPlayer?.volume}"
        )
    }
}
