package app.resolve

import builtins.StandardNames
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import descriptorutils.ClassUtils
import typechecks.SpecialTypes
import types.ConstructorDescriptor
import typeutils.TypeBounds

/**
 * Checks the classifier of this type; for a type parameter, the check is repeated
 * on the type that [TypeBounds] derives from it.
 */
fun ConstructorDescriptor.hasOpaqueClassifier(): Boolean {
    val classifier = typeConstructor().declarationDescriptor()
    if (classifier != null) {
        // The cast relies on an opaque class also being a ClassDescriptor. The excluded standard
        // name is not reported by this check, but isOpaqueType below may still return true.
        if (SpecialTypes.isOpaqueClass(classifier) && SpecialTypes.isOpaqueClassifier(classifier) &&
                ClassUtils.getFqName(classifier as ClassDescriptor) != StandardNames.excludedClassName) {
            return true
        }

        if (SpecialTypes.isOpaqueType(this)) {
            return true
        }
    }
    // For a type parameter the check recurses through upper bounds. For T : U and U : Opaque it
    // goes T, then U, then Opaque.
    val typeParameter = typeConstructor().declarationDescriptor() as? TypeParameterDescriptor
    return typeParameter != null && TypeBounds.upperBoundOf(typeParameter).hasOpaqueClassifier()
}
