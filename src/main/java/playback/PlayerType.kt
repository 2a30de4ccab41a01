package playback

/** Where a track plays ([com.meldetor.player.audio.model.PlayerType]) under the name its callers use. */
typealias PlayerType = com.meldetor.player.audio.model.PlayerType
