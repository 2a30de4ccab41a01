/*
 * Bundles eight single-argument mappings selected by kind, each casting its argument to the
 * expected type. They pick a track from a pair, count a list, build a remove change from an id,
 * read a snapshot value or a music id, and configure insets. Kind 3 scopes system-bar insets and
 * runs kind 2 inside that scope, so both end up applying horizontal padding.
 */
package app.dispatch

import kotlin.Pair
import kotlin.Unit
import app.changes.ItemChange
import androidx.core.view.WindowInsetsCompat
import app.firebase.query.DbSnapshot
import app.insets.InsetTypeScope
import app.insets.InsetterScope
import com.meldetor.player.audio.model.AudioTrack
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.firebase.model.UrgentMessage

/** Function whose behavior is selected by [kind]. */
class MappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the pair's first element is used, and it must be an AudioTrack.
                val tuple = p1 as Pair<*, *>
                return tuple.first as AudioTrack
            }
            1 -> return (p1 as List<*>).size
            2 -> {
                val state = p1 as InsetTypeScope
                state.padding(horizontal = true)
                return Unit
            }
            3 -> {
                val player = p1 as InsetterScope
                player.type(WindowInsetsCompat.Type.systemBars()) { MappingFunction(2).invoke(this) }
                return Unit
            }
            4 -> {
                val trackId = p1 as Long
                // The id is rendered in decimal, so 7L gives a RemoveItem built from "7".
                return ItemChange.RemoveItem(trackId.toString())
            }
            5 -> {
                val trackList = p1 as List<*>
                return Unit
            }
            6 -> {
                // Maps the snapshot's value into an UrgentMessage.
                val urgentMessage = p1 as DbSnapshot
                return urgentMessage.getValue(UrgentMessage::class.java)
            }
            else -> {
                val music = p1 as Music
                return music.id
            }
        }
    }
}
