/*
 * Two-argument function that packs both arguments, nulls included, into a Pair in order.
 */
package player

object PairCreator : (Any?, Any?) -> Pair<Any?, Any?> {

    override fun invoke(pair: Any?, second: Any?): Pair<Any?, Any?> {
        return Pair(pair, second)
    }
}
