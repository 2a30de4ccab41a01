/*
 * Combines two values of any type into a Pair, first argument first.
 */
package player

import kotlin.jvm.functions.Function2

object PairCombiner : Function2<Any?, Any?, Pair<Any?, Any?>> {
    override fun invoke(t1: Any?, t2: Any?): Pair<Any?, Any?> {
        return Pair(t1, t2)
    }
}
