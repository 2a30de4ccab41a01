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

/** The effect's own player (soundEffectExoPlayer). */
val SoundEffectHolder.player: ExoPlayer
    get() = soundEffectExoPlayer

/** The music the effect plays over (parentPlayer). */
val SoundEffectHolder.music: ValueHolder
    get() = parentPlayer
