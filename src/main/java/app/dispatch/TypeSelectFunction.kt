package app.dispatch

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Insets step handed to InsetterDsl.type(...) by AppUpdateMapFunction kind 0 (the edit-playlist pager):
 * kind 2 pads the view by the bars' side insets, the app bar above and the buttons below take the rest.
 */
class TypeSelectFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as InsetterApplyTypeDsl).padding(horizontal = true)
        return Unit
    }
}
