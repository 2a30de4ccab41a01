/*
 * Function object whose type code picks a mapping: a fixed "playNext" string, applying inset types
 * to an InsetterDsl, a Music id, a VideoData start position, or a Unit check.
 */
package player

import app.trim.TypeConfigFunction
import app.ui4.insetTypes
import dev.chrisbanes.insetter.InsetterDsl
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.view.video.VideoData

class PlayerActionMapper(val type: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (this.type) {
            0 -> "playNext"
            1 -> {
                (item as InsetterDsl).insetTypes(TypeConfigFunction(0))
                Unit
            }
            3 -> (item as Music).id
            2 -> (item as VideoData).startPosition
            else -> {
                // Any code above 3 lands here, and the cast throws unless the item is Unit.
                item as Unit
                Unit
            }
        }
    }
}
