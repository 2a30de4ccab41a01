package playback

/** The first commit's name for where a track plays ([com.meldetor.player.audio.model.PlayerType]). */
typealias PlayerType = com.meldetor.player.audio.model.PlayerType
