/*
 * Pairs its two arguments in order, accepting nulls for either.
 */
package app.audio.player

object PairOfSecond : Function2<Any?, Any?, Pair<Any?, Any?>> {
    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> =
        Pair(p1, p2)
}
