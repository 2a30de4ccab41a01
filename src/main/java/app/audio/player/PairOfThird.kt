/*
 * Builds a Pair from two nullable arguments, keeping their order.
 */
package app.audio.player

object PairOfThird : Function2<Any?, Any?, Pair<Any?, Any?>> {
    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> =
        Pair(p1, p2)
}
