/*
 * Splits one crossfade volume between two players: the incoming player gets the volume clamped to
 * maxVolume, and the outgoing player gets what is left of totalVolume.
 */
package app.player

import audio.player.engine.AudioPlayer
import kotlin.math.max
import kotlin.math.min

class CrossfadeVolumeListener(
    crossfadeController: CrossfadeController,
    val mediaPlayer: AudioPlayer?,
    val exoPlayer: AudioPlayer,
    val maxVolume: Float,
    val totalVolume: Float
) : (Float) -> Any {

    override fun invoke(volume: Float): Any {
        // With maxVolume 1 and totalVolume 1, volume 0.3 gives 0.3 in and 0.7 out, while volume
        // 1.4 gives 1 in and 0 out.
        val nextVolume = (min(max(0f, volume), maxVolume))
        exoPlayer.setVolume(nextVolume)
        if (mediaPlayer != null) {
            val currentVolume = (min(max(0f, totalVolume - volume), totalVolume))
            mediaPlayer.setVolume(currentVolume)
        }
        // Returns a new, empty object that carries no data.
        return Any()
    }
}
