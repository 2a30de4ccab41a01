/*
 * Describes, as a sealed Serializable type, the three ways music can be placed: against a matching
 * song already in a playlist, against one template element of a playlist, or against a media type
 * with an element ID and every matching element. Each case carries the music to add in the shared
 * base property.
 */
package zumba.com.syncplay.view.addtoplaylist

import java.io.Serializable

import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.TemplateElement

sealed class AddToPlaylistRequest(val music: Music) : Serializable {
    class PlaylistSongMatch(musicToAdd: Music, val matchingSong: PlaylistSong, val playlist: Playlist, val templateElement: TemplateElement) : AddToPlaylistRequest(musicToAdd)
    class PlaylistElementMatch(musicToAdd: Music, val playlist: Playlist, val matchingElement: TemplateElement) : AddToPlaylistRequest(musicToAdd)
    class MediaTypeMatch(musicToAdd: Music, val mediaType: MediaType, val elementId: Long, val matchingElements: ArrayList<TemplateElement>) : AddToPlaylistRequest(musicToAdd)
}
