/*
 * RxJava Func2 that builds a Pair from its two arguments, in call order.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairBuilder : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
