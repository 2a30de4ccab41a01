/*
 * Returns true only when the type's classifier has the short name of
 * StandardNames.COMPANION_OBJECT and its fully qualified name equals that name exactly. A type
 * with no classifier declaration gives false.
 */
package builders

import builtins.StandardNames
import resolve.DescriptorUtils
import types.ResolvedType

object IsCompanionObjectFunction : Function1<ResolvedType, Boolean> {
    override fun invoke(kotlinType: ResolvedType): Boolean {
        val classifierDescriptor = kotlinType.constructor.declarationDescriptor
        if (classifierDescriptor == null) {
            return false
        }
        val name = classifierDescriptor.name
        return name == StandardNames.COMPANION_OBJECT.shortName() && DescriptorUtils.getFqName(classifierDescriptor) == StandardNames.COMPANION_OBJECT
    }
}
