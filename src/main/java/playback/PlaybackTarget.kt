package playback

/** The track whose playback target is checked ([com.meldetor.player.audio.model.AudioTrack]) under the name its callers use. */
typealias PlaybackTarget = com.meldetor.player.audio.model.AudioTrack
