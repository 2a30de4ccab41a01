package qualarel.com.zumbacommons.extensions

import Ec.g_2

class Func1Bridge(private val nextFunc: (Any?) -> Any?): g_2<Any?, Any?> {
    /**
     * Any exception thrown by nextFunc propagates straight out of call.
     */
    override fun call(t: Any?): Any? {
        return nextFunc(t)
    }
}
