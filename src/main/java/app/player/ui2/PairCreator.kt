/*
 * A two-argument function that packs its arguments into a Pair in the order given.
 */
package app.player.ui2

object PairCreator : (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> = first to second
}
