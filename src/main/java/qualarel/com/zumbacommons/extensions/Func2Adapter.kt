/*
 * Adapts a two-argument Kotlin lambda to RxJava's Func2, forwarding both arguments in their order.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class Func2Adapter(private val func2: (Any?, Any?) -> Any?): Func2<Any?, Any?, Any?> {
    override fun call(t1: Any?, t2: Any?): Any? {
        return func2(t1, t2)
    }
}
