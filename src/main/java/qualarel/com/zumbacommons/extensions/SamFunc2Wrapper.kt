/*
 * Wraps a two-argument Kotlin lambda as an RxJava Func2, passing t1 and t2 through in order.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class SamFunc2Wrapper(private val func2: (Any?, Any?) -> Any?): Func2<Any?, Any?, Any?> {
    override fun call(t1: Any?, t2: Any?): Any? {
        return func2(t1, t2)
    }
}
