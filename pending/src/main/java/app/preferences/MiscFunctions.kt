/*
 * Picks one small conversion by kind. Kinds 0 and 1 return a Pair's second or first value, and 2
 * negates a Boolean. Any other kind sets a TypeBuilder's code and returns Unit.
 */
package app.preferences

import app.builders.TypeBuilder
import app.cast.CastEntry

internal class MiscFunctions(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return (p1 as Pair<*, *>).second
            1 -> return (p1 as Pair<*, *>).first as CastEntry?
            2 -> return !(p1 as Boolean)
            else -> {
                (p1 as TypeBuilder).setCode(109)
                return Unit
            }
        }
    }
}
