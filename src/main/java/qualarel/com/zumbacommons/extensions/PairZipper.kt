/*
 * RxJava Func2 that zips two arguments into Pair(t1, t2) without changing either.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class PairZipper : Func2<Any?, Any?, Pair<Any?, Any?>> {
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
