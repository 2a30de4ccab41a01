/*
 * RxJava Func2 that combines two values into Pair(t1, t2) without changing either.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairCombiner : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
