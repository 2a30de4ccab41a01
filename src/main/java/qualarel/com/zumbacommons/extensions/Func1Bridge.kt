/*
 * Exposes a Kotlin lambda as an RxJava Func1; call forwards straight to it.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func1

class Func1Bridge(private val nextFunc: (Any?) -> Any?): Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        return nextFunc(t)
    }
}
