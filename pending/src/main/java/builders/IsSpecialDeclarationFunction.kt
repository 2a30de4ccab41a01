/*
 * Tells whether a resolved type is itself an instance of SpecialDeclaration, using a plain type
 * check.
 */
package builders

import declarations.SpecialDeclaration
import types.ResolvedType

object IsSpecialDeclarationFunction : Function1<ResolvedType, Boolean> {
    override fun invoke(kotlinType: ResolvedType): Boolean {
        return kotlinType is SpecialDeclaration
    }
}
