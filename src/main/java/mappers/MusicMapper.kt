package mappers

import app.media.toMediaTrack
import com.meldetor.player.audio.model.AudioTrack
import zumba.com.syncplay.api.model.Music

/** Maps a music to the player's track (Music.toMediaTrack). */
object MusicMapper {
    fun map(music: Music): AudioTrack = music.toMediaTrack()
}
