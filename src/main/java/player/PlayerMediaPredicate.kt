/*
 * Type code 0 returns the fixed label "previous", and every other code tests whether the media's
 * container meta is a PlaylistContainerMeta.
 */
package player

import com.meldetor.player.audio.model.PlaylistContainerMeta

class PlayerMediaPredicate(val type: Int) : (Any?) -> Any {
    override fun invoke(media: Any?): Any {
        return when (this.type) {
            0 -> "previous"
            else -> (media as VideoPlayerMedia).mediaContainerMeta is PlaylistContainerMeta
        }
    }
}
