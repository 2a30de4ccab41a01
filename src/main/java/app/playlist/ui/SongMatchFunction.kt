/*
 * Turns the templates in p1 into an add-to-playlist request for the presenter's media item and the
 * given playlist, wrapped in a LoadResult. Template elements for the item's media type are
 * narrowed to those whose category the item carries. Several matches ask for a choice. A single
 * match targets either an existing song that uses that element or the element itself. No match
 * yields a LoadResult with an error.
 */
package app.playlist.ui

import loading.LoadResult
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.Template
import zumba.com.syncplay.api.model.TemplateElement
import zumba.com.syncplay.api.model.extensions.getElementForMediaType
import zumba.com.syncplay.api.model.extensions.getTemplateElementsForMedia
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistRequest
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel

class SongMatchFunction(val presenter: AddToPlaylistViewModel, val playlist: Playlist) : (Any?) -> Any? {
    override final fun invoke(p1: Any?): Any? {
        val mediaItem = presenter.mediaItem
        val elements = (p1 as List<Template>).getTemplateElementsForMedia(mediaItem.mediaType())
        // Keeps only the elements whose category belongs to the media item
        val matchingElements = elements.filter { element -> mediaItem.categories.any { it.id == element.category.id } }
        // A song is looked up only when exactly one element matches. The first song whose element
        // for this media type has the same id is used.
        val existingSong: PlaylistSong? = if (matchingElements.size == 1) {
            val element = matchingElements[0]
            playlist.getSongs().firstOrNull { it.getElementForMediaType(mediaItem.mediaType())?.id == element.id }
        } else null
        // If music is null, this throws even when no element matched.
        val music = mediaItem.music!!
        val editRequest = when {
            // For example, two matching elements give a MediaTypeMatch holding a copy of both.
            matchingElements.size > 1 -> {
                AddToPlaylistRequest.MediaTypeMatch(music, mediaItem.mediaType(), playlist.id, ArrayList(matchingElements))
            }
            existingSong != null && matchingElements.size == 1 -> {
                AddToPlaylistRequest.PlaylistSongMatch(music, existingSong, playlist, matchingElements[0])
            }
            existingSong == null && matchingElements.size == 1 -> {
                AddToPlaylistRequest.PlaylistElementMatch(music, playlist, matchingElements[0])
            }
            else -> null
        }
        if (editRequest != null) {
            return LoadResult(editRequest, null)
        }
        // This is reached only when no element matched, so the result carries no request.
        return LoadResult<AddToPlaylistRequest>(null, Throwable("No matching elements"))
    }
}
