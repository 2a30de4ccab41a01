package app.media

import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerType
import zumba.com.syncplay.api.model.Music

/**
 * The player's track for a music: its id, the music itself as the media item, played locally.
 */
fun Music.toMediaTrack(): AudioTrack = AudioTrack(id, this, PlayerType.LOCAL_PLAYER, true)
