/*
 * Wraps a one-argument Kotlin lambda as an RxJava Func1, forwarding each call unchanged.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func1

class SamFunc1Wrapper(private val func1: (Any?) -> Any?) : Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        return func1(t)
    }
}
