/*
 * RxJava Func2 that joins two arguments into a Pair in their given order.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairJoiner : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
