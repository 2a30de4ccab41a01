package qualarel.com.zumbacommons.extensions

import Ec.h_2

class PairGrouper : h_2<Any?, Any?, Pair<Any?, Any?>> {
    /**
     * Both values are kept, even when t1 equals t2 or both are null.
     */
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
