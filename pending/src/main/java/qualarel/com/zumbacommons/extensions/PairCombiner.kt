package qualarel.com.zumbacommons.extensions

import Ec.h_2

class PairCombiner : h_2<Any?, Any?, Pair<Any?, Any?>> {
    /**
     * No state is held, so one instance can be shared across calls.
     */
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
