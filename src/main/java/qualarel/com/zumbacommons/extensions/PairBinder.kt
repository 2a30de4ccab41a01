/*
 * RxJava Func2 that returns Pair(t1, t2), keeping argument order.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairBinder : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
