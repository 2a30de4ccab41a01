/*
 * Combines any two values, nulls included, into a Pair in order.
 */
package app.audio.player

object PairOfFirst : Function2<Any?, Any?, Pair<Any?, Any?>> {
    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> =
        Pair(p1, p2)
}
