/*
 * Maps one value by kind. Kind 0 tests whether the pair's session is an AudioPlayerController,
 * kind 1 delegates to firstOfPairTrue, and any other kind takes the first Featured item's image.
 */
package app.music.player

import app.player3.AudioPlayerController
import app.player3.PlaybackSession
import qualarel.com.zumbacommons.extensions.firstOfPairTrue
import zumba.com.syncplay.api.model.Featured

class PlayerMapFunction(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val (_, c) = o as Pair<Any?, PlaybackSession?>
                c is AudioPlayerController
            }

            1 -> firstOfPairTrue(o as Pair<*, *>)

            else -> {
                val data = o as List<Featured>
                // An empty list throws NoSuchElementException.
                data.first().image
            }
        }
    }
}
