package app.music.playback

/** The first version's name for [audio.player.engine.SoundEffectPlayerListener]. */
typealias SoundEffectListener = audio.player.engine.SoundEffectPlayerListener
