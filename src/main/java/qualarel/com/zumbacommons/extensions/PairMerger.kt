/*
 * RxJava Func2 that merges two values into one Pair, t1 first and t2 second.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairMerger : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
