/*
 * Builds the media to play from a click, a playlist's tracks and the playlist, starting at the
 * first track; the click value is not used.
 */
package app.callbacks2

import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.extensions.crossfadeMs

class PlayerMediaCombiner : Function3<Any?, List<AudioTrack>, Playlist, PlayerMedia> {
  override fun invoke(click: Any?, tracks: List<AudioTrack>, playlist: Playlist): PlayerMedia {
    val meta = PlaylistContainerMeta(playlist.id.toString(), playlist.name, null)
    // An empty track list throws at tracks[0].
    return PlayerMedia(
        tracks,
        tracks[0].id,
        playlist.crossfadeMs(),
        meta
    )
  }
}
