package app.mapping

import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerType
import com.meldetor.player.audio.model.SongOption
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.Music
import app.media.toMediaTrack
import zumba.com.syncplay.api.model.SongOptionsType

/**
 * Maps a playlist's song to the player's track: the song's id, its music as the media item, played
 * locally, with the song's trim as a track option.
 */
object MusicMapper {

    fun toAudioTrack(song: PlaylistSong): AudioTrack =
        AudioTrack(song.id, song.music, PlayerType.LOCAL_PLAYER, song.accessible, songOptions(song))

    /** The track of a music ([toMediaTrack]), as VideoSetupCallback asks for it. */
    fun toAudioTrack(music: Music): AudioTrack = music.toMediaTrack()

    /** The same track, as PlaylistSongViewHolder asks for it. */
    fun toMusic(song: PlaylistSong): AudioTrack = toAudioTrack(song)

    /** The same track (toAudioTrack). */
    fun map(song: PlaylistSong): AudioTrack = toAudioTrack(song)

    /** The track of a music row ([toMediaTrack]). */
    fun map(music: Music): AudioTrack = music.toMediaTrack()

    /**
     * A trim option stores whole seconds (start, and the end as text; see withUpdatedTrim); the
     * track takes milliseconds. An end that is not a number counts as 0, which means no end trim.
     */
    private fun songOptions(song: PlaylistSong): List<SongOption> =
        song.getOptions()
            .filter { it.optionType == SongOptionsType.TRIM.type }
            .map { SongOption.Trim(it.start * 1000L, (it.value?.toLongOrNull() ?: 0L) * 1000L) }
}
