package app.music.playback

/** The first version's name for [audio.player.engine.SoundEffectPlayback]. */
typealias SoundEffectPlayer = audio.player.engine.SoundEffectPlayback
