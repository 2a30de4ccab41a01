package qualarel.com.zumbacommons.extensions

import Ec.h_2

class PairWrapper : h_2<Any?, Any?, Pair<Any?, Any?>> {
    /**
     * Each call returns a fresh Pair; equal inputs give equal, not identical, pairs.
     */
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
