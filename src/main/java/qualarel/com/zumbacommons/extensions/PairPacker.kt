/*
 * RxJava Func2 that packs t1 and t2 into a Pair, in that order.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairPacker : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
