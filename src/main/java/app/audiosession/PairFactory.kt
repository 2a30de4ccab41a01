/*
 * Packs any two values, nulls included, into a Pair.
 */
package app.audiosession

object PairFactory : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any?{
       return Pair(p1, p2)
    }

}
