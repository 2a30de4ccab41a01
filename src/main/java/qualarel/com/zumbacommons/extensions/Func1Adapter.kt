/*
 * Adapts an (Any?) -> Any? Kotlin lambda to RxJava's Func1 by delegating call to it.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func1

class Func1Adapter(private val func1: (Any?) -> Any?): Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        return func1(t)
    }
}
