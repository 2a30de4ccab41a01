/*
 * Builds a PlayerMedia from three untyped arguments: the second becomes the media list, the first
 * is a PlaylistSong supplying the id, and the third is a Playlist supplying crossfade and
 * container metadata.
 */
package app.callbacks2

import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.extensions.crossfadeMs

class PlayerMediaFactory : Function3<Any?, Any?, Any?, PlayerMedia> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t1: Any?, t2: Any?, t3: Any?) = PlayerMedia(
        t2 as List<Nothing>,
        (t1 as PlaylistSong).id,
        (t3 as Playlist).crossfadeMs(),
        PlaylistContainerMeta(
            t3.id.toString(),
            t3.name,
            null
        )
    )
}
