package app.insets.config

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Insets step handed to InsetterDsl.type(...) by SelectResultFunction kind 2: pads the view by the bars'
 * side insets.
 */
class InsetTypesConfigFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as InsetterApplyTypeDsl).padding(horizontal = true)
        return Unit
    }
}
