/*
 * Three stateless functions picked by kind. Two of them set horizontal padding on insets, one of
 * those through PlaylistFunctionRouter(0), and any other kind reports whether the argument is
 * null.
 */
package app.playlist

import app.ui4.applyInsetType
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl

// Several small functions share this class; kind picks the one that runs.
class FunctionRouterB(
    val kind: Int

) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (p1 as InsetterDsl).applyInsetType(PlaylistFunctionRouter(0))
                return Unit
            }
            1 -> {
                (p1 as InsetterApplyTypeDsl).padding(horizontal = true)
                return Unit
            }
            else -> return p1 == null
        }
    }
}
