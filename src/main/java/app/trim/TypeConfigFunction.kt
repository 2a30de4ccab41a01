/*
 * Applies Insetter settings chosen by kind: kind 0 pads the top and sides, and kind 1 sets
 * animated margins on the sides, top and bottom; it always returns Unit.
 */
package app.trim

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

class TypeConfigFunction : (Any?) -> Any? {
    constructor(kind: Int) {
        this.kind = kind
    }

    val kind: Int

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> (obj as InsetterApplyTypeDsl).padding(top = true, horizontal = true)
            1 -> (obj as InsetterApplyTypeDsl).margin(horizontal = true, vertical = true, animated = true)
            // Only takes an Int and does nothing more with it
            else -> obj as Int
        }
        return Unit
    }
}
