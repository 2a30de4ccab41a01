package app.music.playback

/** [audio.player.engine.SoundEffectPlayerListener] under the name its callers use. */
typealias SoundEffectListener = audio.player.engine.SoundEffectPlayerListener
