package qualarel.com.zumbacommons.extensions

import Ec.h_2

class PairMerger : h_2<Any?, Any?, Pair<Any?, Any?>> {
    /**
     * Output is Pair(t1, t2); neither argument is checked or converted first.
     */
    override fun call(t1: Any?, t2: Any?) = t1 to t2
}
