/*
 * RxJava Func2 that turns its two arguments into a Pair tuple, in order.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairTupler : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
