/*
 * Checks a descriptor against one expected return type: each nested object pairs a type name for
 * description with a resolver, and b passes only when the descriptor's g equals the resolver
 * applied to Jb.e_2.e(descriptor).
 */
package typecheck

import Tb.J_2
import ab.l_2
import typecheck.f_2

internal abstract class ReturnTypeChecker(
        expectedType: String,
        private val typeResolver: l_2.() -> J_2
) : f_2 {

    override val description: String = "must return $expectedType"

    override fun b(functionDescriptor: ob.e_2): Boolean {
        return functionDescriptor.g == Jb.e_2.e(functionDescriptor).typeResolver()
    }

    object BooleanChecker : ReturnTypeChecker("Boolean", BooleanTypeResolver)

    object UnitChecker : ReturnTypeChecker("Unit", UnitTypeResolver)

    object IntChecker : ReturnTypeChecker("Int", IntTypeResolver)

}
