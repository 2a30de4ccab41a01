package playback

/** The first commit's name for the track whose playback target is checked ([com.meldetor.player.audio.model.AudioTrack]). */
typealias PlaybackTarget = com.meldetor.player.audio.model.AudioTrack
