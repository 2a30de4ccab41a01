package app.playlist

import util.applyInsetType

// Several small functions share this class; kind picks the one that runs.
class FunctionRouterB(
    val kind: Int

) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 or 1 falls through to a null test, including unexpected values.
        when (kind) {
            0 -> {
                (p1 as W9.f_2).applyInsetType(PlaylistFunctionRouter(0))
                return Unit
            }
            1 -> {
                // Same call shape as CategoryFunctionRouter kind 0, but passing 111 instead of
                // 109.
                W9.e_2.b(p1 as W9.e_2, 111)
                return Unit
            }
            else -> return p1 == null
        }
    }
}
