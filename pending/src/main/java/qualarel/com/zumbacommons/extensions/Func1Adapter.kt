package qualarel.com.zumbacommons.extensions

import Ec.g_2

class Func1Adapter(private val func1: (Any?) -> Any?): g_2<Any?, Any?> {
    /**
     * Forwards the argument unchanged to func1 and returns its result as is.
     */
    override fun call(t: Any?): Any? {
        return func1(t)
    }
}
