/*
 * Predicate that is true only when calling H0() on the given type yields a b_2 instance.
 */
package typesystem

import Gb.b_2
import Tb.D0_2

object CapturedTypeCheck : Function1<D0_2, Boolean> {
    override fun invoke(type: D0_2): Boolean {


        return type.H0() is b_2
    }
}
