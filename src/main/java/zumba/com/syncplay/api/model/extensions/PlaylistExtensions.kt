/*
 * Helpers for playlists and their songs, each returning a new value through copy so the caller
 * must keep the result. Trim settings live as a song option that the trim helpers replace
 * wholesale, and a song's template elements are split into a music/video ElementsPair to look up
 * the element for a media type.
 */
package zumba.com.syncplay.api.model.extensions

import qualarel.com.zumbacommons.extensions.replaceFirst
import com.meldetor.player.audio.model.PlaylistContainerMeta
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.PlaylistSongOption
import zumba.com.syncplay.api.model.SongOptionsType
import zumba.com.syncplay.api.model.TemplateElement

fun Playlist.crossfadeMs(): Long {
    // Crossfade is held in whole seconds, so a value of 5 becomes 5000 ms.
    return crossfade * 1000L
}

fun Playlist.toPlaylistContainerMeta(): PlaylistContainerMeta {
    return PlaylistContainerMeta(id = this.id.toString(), title = this.name, image = null)
}

fun Playlist.withUpdatedName(name: String): Playlist {
    return copy(name = name)
}

fun Playlist.withUpdatedCrossfade(crossfade: Int): Playlist {
    return copy(crossfade = crossfade)
}

fun Playlist.withUpdatedSong(song: PlaylistSong): Playlist {
    // The song to replace is matched by id, so a song whose id is not in the list does not add a
    // new entry.
    val updatedSongs = songs.replaceFirst(song) { originalSong -> originalSong.id == song.id }
    return withUpdatedSongs(updatedSongs)
}

fun Playlist.withUpdatedSongs(songs: List<PlaylistSong>): Playlist {
    return copy(songs = songs)
}

fun PlaylistSong.withRemovedTrim(): PlaylistSong {
    val updatedOptions = options.filterNot { it.optionType == SongOptionsType.TRIM.type }
    return copy(options = updatedOptions)
}

fun PlaylistSong.withUpdatedTrim(
    trimStartMs: Long,
    trimEndMs: Long,
): PlaylistSong {
    // Both bounds are truncated to whole seconds, so 12500 ms gives 12 and 999 ms gives 0; the
    // start is stored as an Int and the end as its decimal string.
    val trimOption = PlaylistSongOption(
        optionType = SongOptionsType.TRIM.type,
        start = (trimStartMs / 1000).toInt(),
        value = (trimEndMs / 1000).toString()
    )

    // Filter out any existing trim options
    val updatedOptions = options.filterNot { it.optionType == SongOptionsType.TRIM.type }

    // Add the new trim option
    val finalUpdatedOptions = listOf(trimOption) + updatedOptions
    return copy(options = finalUpdatedOptions)
}

fun PlaylistSong.withUpdatedMusic(music: Music): PlaylistSong {
    return copy(music = music)
}

fun PlaylistSong.getElementForMediaType(mediaType: MediaType): TemplateElement? {
    return if (mediaType == MediaType.MUSIC) {
        getElementsPair().musicElement
    } else {
        getElementsPair().videoElement
    }
}

fun PlaylistSong.getElementsPair(): ElementsPair {
    // first throws NoSuchElementException when no element is a music element, while a missing
    // video element is allowed and gives null.
    val musicElement = templateElements.first { it.isMusicElement() }
    val videoElement = templateElements.firstOrNull { it.isVideoElement() }
    return ElementsPair(musicElement = musicElement, videoElement = videoElement)
}

/** The playlist's songs, read as a property ([Playlist.getSongs]; the field itself is private). */
val Playlist.songs: List<PlaylistSong>
    get() = getSongs()

/** The song's options, read as a property ([PlaylistSong.getOptions]; the field itself is private). */
val PlaylistSong.options: List<PlaylistSongOption>
    get() = getOptions()

/** [getElementsPair] read as a property. */
val PlaylistSong.elementsPair: ElementsPair
    /**
     * The JvmName keeps this getter from clashing on the JVM with the getElementsPair function,
     * since both would otherwise compile to the same name and signature.
     */
    @JvmName("elementsPairOf") get() = getElementsPair()
