package audio.player.engine

import androidx.media3.exoplayer.ExoPlayer
import com.meldetor.player.audio.model.SongOption
import app.dispatch.ValueHolder

/**
 * Keeps a sound effect together with its parent holder and its own engine instance.
 */
class SoundEffectHolder(
    val soundEffect: SongOption.SoundEffect,
    val parentPlayer: ValueHolder,
    val soundEffectExoPlayer: ExoPlayer
)
