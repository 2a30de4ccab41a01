package app.music.playback

/** [audio.player.engine.SoundEffectPlayback] under the name its callers use. */
typealias SoundEffectPlayer = audio.player.engine.SoundEffectPlayback
