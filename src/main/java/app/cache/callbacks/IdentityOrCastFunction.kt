package app.cache.callbacks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import playback.ForwardingPlayer

/** Shared function object; [kind] selects insets type setup or a plain cast. */
class IdentityOrCastFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as InsetterApplyTypeDsl
                it.padding(top = true, horizontal = true)
                Unit
            }
            else -> {
                // Every kind other than 0 is a nullable cast: null passes through, and another
                // type throws.
                p1 as ForwardingPlayer?
            }
        }
    }
}
