/*
 * RxJava Func2 that packs its two arguments into a Pair, first then second.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairAggregator : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
