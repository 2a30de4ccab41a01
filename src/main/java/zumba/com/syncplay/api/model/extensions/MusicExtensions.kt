/*
 * Builds a PlaylistSong from a Music, either from an ElementsPair or from a ready list of template
 * elements, always marked accessible and with no song options unless some are passed.
 */
package zumba.com.syncplay.api.model.extensions

import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.PlaylistSongOption
import zumba.com.syncplay.api.model.TemplateElement

fun Music.toPlaylistSong(
    elementsPair: ElementsPair,
    songOptions: List<PlaylistSongOption> = listOf(),
): PlaylistSong {
    // The pair is flattened to the music element followed by the video element, and a missing
    // video element is dropped, so the list holds one or two entries.
    val elements = elementsPair.toList()
    return PlaylistSong(id = "", music = this, accessible = true, templateElements = elements, options = songOptions)
}

fun Music.toPlaylistSong(
    templateElements: List<TemplateElement>,
    songOptions: List<PlaylistSongOption> = listOf(),
): PlaylistSong {
    return PlaylistSong(id = "", music = this, accessible = true, templateElements = templateElements, options = songOptions)
}

/** [Music.getAssociatedVideo] read as a property (the field itself is private). */
val Music.associatedVideo: zumba.com.syncplay.api.model.Video?
    get() = getAssociatedVideo()
