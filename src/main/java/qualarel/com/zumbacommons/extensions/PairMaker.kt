/*
 * RxJava Func2 that makes Pair(t1, t2) from its two arguments, in order.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairMaker : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
