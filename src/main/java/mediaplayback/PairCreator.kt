/*
 * Combines two values into a Kotlin Pair in argument order, keeping nulls.
 */
package mediaplayback

object PairCreator : Function2<Any?, Any?, Pair<Any?, Any?>> {
    override fun invoke(a: Any?, b: Any?): Pair<Any?, Any?> {


        return Pair(a, b)
    }
}
