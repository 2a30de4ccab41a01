package player.playlist

/**
 * Creates pair of values
 */
object PairCreator : (Any?, Any?) -> Pair<Any?, Any?> {

    /**
     * Nulls pass through unchanged; joins player progress with the chapter list.
     */
    override fun invoke(a: Any?, b: Any?): Pair<Any?, Any?> {
        return Pair(a, b)
    }
}
