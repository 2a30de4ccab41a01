/*
 * Picks its mapping by kind: 0 negates the Boolean in a Pair's second slot, 1 flags ended or
 * failed cast sessions, and any other kind takes the Music from an AudioTrack.
 */
package qualarel.com.zumbacommons.extensions

import app.cast2.CastSessionEvent
import com.meldetor.player.audio.model.AudioTrack
import zumba.com.syncplay.api.model.Music

class SwitchFunction(
        val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Pair(x, true) gives false; an input of another type throws ClassCastException.
            0 -> !((input as Pair<*, *>).second as Boolean)
            1 -> {
                val event = input as CastSessionEvent
                event is CastSessionEvent.SessionEnded || event is CastSessionEvent.SessionStartFailed
            }
            else -> (input as AudioTrack).mediaItem as Music
        }
    }
}
