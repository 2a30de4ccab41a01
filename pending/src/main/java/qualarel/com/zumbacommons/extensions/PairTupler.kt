package qualarel.com.zumbacommons.extensions

import Ec.h_2

class PairTupler : h_2<Any?, Any?, Pair<Any?, Any?>> {
    /**
     * Swapping t1 and t2 here would swap first and second for every caller.
     */
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
