/*
 * Maps one input to one output by a kind fixed at construction: kind 0 reads whether a media item
 * can be added to a playlist, kind 1 applies firstOfPairIfTrue to a pair, and any other kind reads
 * an audio player's event source.
 */
package app.playlist.sheet

import qualarel.com.zumbacommons.extensions.firstOfPairIfTrue
import audio.player.engine.AudioPlayer
import mediaitems.MediaItem

internal class ValueMapper(
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // The input must have the type cast in the chosen branch, or the cast throws.
        when (kind) {
            0 -> {
                val item = o as MediaItem
                return item.canAddToPlaylist()
            }
            1 -> {
                val pair = o as Pair<*, *>
                return firstOfPairIfTrue(pair)
            }
            else -> {
                val player = o as AudioPlayer
                return player.getPlayerEvents().source
            }
        }
    }
}
