package qualarel.com.zumbacommons.extensions

import Ec.g_2

class SamFunc1Wrapper(private val func1: (Any?) -> Any?) : g_2<Any?, Any?> {
    /**
     * Passes t straight to func1; there is no null check, so null reaches it.
     */
    override fun call(t: Any?): Any? {
        return func1(t)
    }
}
