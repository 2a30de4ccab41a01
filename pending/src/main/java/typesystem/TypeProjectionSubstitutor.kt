/*
 * Substitutes only keys that are b_2 instances and returns null for any other key. When
 * captured.b().c() holds, it builds a new t0_2 from that projection's type with out variance;
 * otherwise it returns captured.b() itself.
 */
package typesystem

import Gb.b_2
import Tb.E0_2
import Tb.m0_2
import Tb.o0_2
import Tb.r0_2
import Tb.t0_2

class TypeProjectionSubstitutor : o0_2() {
    override fun h(key: m0_2): r0_2? {
        val captured: b_2 = key as? b_2 ?: return null
        if (captured.b().c()) {
            val variance = E0_2.OUT_VARIANCE
            val type = captured.b().getType()


            return t0_2(type, variance)
        }
        return captured.b()
    }
}
