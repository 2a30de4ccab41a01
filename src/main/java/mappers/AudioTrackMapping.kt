package mappers

import app.mapping.MusicMapper
import com.meldetor.player.audio.model.AudioTrack
import zumba.com.syncplay.api.model.Music

/** Converts a music to a player track (playlists.DispatchFunction's import name for [MusicMapper.toAudioTrack]). */
fun toAudioTrack(music: Music): AudioTrack = MusicMapper.toAudioTrack(music)
