package qualarel.com.zumbacommons.extensions

import Ec.h_2

class PairBinder : h_2<Any?, Any?, Pair<Any?, Any?>> {
    /**
     * Null for either argument is allowed and stored in the pair as is.
     */
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
