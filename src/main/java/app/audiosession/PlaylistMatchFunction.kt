/*
 * Mutes the owning audio session when the given media's container is the playlist with the given
 * id; null media or a non-playlist container changes nothing.
 */
package app.audiosession

import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta

class PlaylistMatchFunction(val owner: AudioSession) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val playlistId = p1 as String
        val other = p2 as PlayerMedia?
        val containerMeta = other?.mediaContainerMeta
        if (containerMeta is PlaylistContainerMeta && containerMeta.id == playlistId.toString()) {
            this.owner.setMuted(true)
        }
        return Unit
    }
}
