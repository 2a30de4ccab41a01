/*
 * RxJava Func2 that wraps t1 and t2 together in a Pair, in order.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairWrapper : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
