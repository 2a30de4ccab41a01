/*
 * Declares the queries a type checker makes on abstract type markers, written as extension
 * functions so an implementer answers them for its own type classes. Callers hold only marker
 * interfaces, and the context turns those into concrete SimpleType, FlexibleType, UnwrappedType or
 * TypeConstructor values or reports flags such as nullability, flexibility and capture status.
 * Because it extends TypeEqualityChecker, one implementation also supplies isSameType. The
 * interface keeps no state of its own, so every answer comes from the implementer.
 */
package app.types

import app.checker.NewCapturedTypeConstructor
import app.checker.SupertypesPolicy
import app.descriptors.TypeAliasMarker
import app.inference.CapturedType
import app.typesystem.FlexibleType
import app.typesystem.SimpleType
import app.typesystem.TypeConstructor
import app.typesystem.TypeProjection
import app.typesystem.TypeProjectionImpl
import app.typesystem.UnwrappedType

/**
 * Operations on type markers used by the type checker.
 */
interface TypeSystemContext : TypeEqualityChecker {
    fun KotlinTypeMarker.isMarkedNullable(): Boolean

    /**
     * Nullable, so a caller must handle a marker that has no SimpleType form before using the
     * result.
     */
    fun KotlinTypeMarker.asSimpleType(): SimpleType?

    fun SimpleTypeMarker.makeSimpleTypeDefinitelyNotNullOrNotNull(): SimpleType

    /**
     * Index access paired with size() below; indexes run from 0 to size() - 1, so an empty list
     * offers none.
     */
    fun TypeArgumentListMarker.get(index: Int): TypeArgumentMarker

    fun SimpleTypeMarker.isStubType(): Boolean

    fun SimpleTypeMarker.isSingleClassifierType(): Boolean

    fun KotlinTypeMarker.isNothing(): Boolean

    fun SimpleTypeMarker.isDefinitelyNotNullType(): Boolean

    /**
     * Bounds the index passed to getArgument; for example, a count of 2 allows indexes 0 and 1.
     */
    fun KotlinTypeMarker.argumentsCount(): Int

    fun KotlinTypeMarker.asFlexibleType(): FlexibleType?

    fun SimpleTypeMarker.isPrimitiveType(): Boolean

    fun CapturedTypeMarker.isCapturedTypeFromSubtyping(): Boolean

    fun SimpleTypeMarker.isDenotable(): Boolean

    fun TypeConstructorMarker.isClassTypeConstructor(): Boolean

    fun CapturedType.projection(): TypeProjection

    fun KotlinTypeMarker.isError(): Boolean

    fun CapturedTypeMarker.isStubTypeForVariableInSubtyping(): Boolean

    fun KotlinTypeMarker.asTypeArgument(): TypeProjectionImpl

    fun SimpleTypeMarker.captureFromArguments(status: CaptureStatus): SimpleType?

    fun ClassLikeTypeConstructorMarker.getTypeAlias(): TypeAliasMarker?

    fun TypeArgumentMarker.getType(): UnwrappedType?

    fun intersectTypes(types: ArrayList<*>): UnwrappedType

    /**
     * This and upperBoundIfFlexible return a non-null SimpleType for any receiver, so callers need
     * not check isFlexible first.
     */
    fun KotlinTypeMarker.lowerBoundIfFlexible(): SimpleType

    /**
     * Returns Unit, so its outcome shows only as side effects or a thrown exception.
     */
    fun SimpleTypeMarker.checkTypeConstructor(constructor: TypeConstructorMarker)

    fun SimpleType.toCapturedType(): CapturedTypeMarker?

    fun SimpleTypeMarker.possibleIntegerTypes(): Set<*>

    fun CapturedTypeMarker.captureStatus(): CaptureStatus

    fun KotlinTypeMarker.isDynamic(): Boolean

    fun KotlinTypeMarker.removeAnnotations(): KotlinTypeMarker

    fun TypeConstructorMarker.getParameter(index: Int): TypeConstructorParameterMarker

    fun KotlinTypeMarker.typeConstructor(): TypeConstructor

    fun CapturedTypeMarker.capturedTypeConstructor(): NewCapturedTypeConstructor

    fun SimpleTypeMarker.isClassType(): Boolean

    fun SimpleTypeMarker.asArgumentList(): TypeArgumentListMarker

    /**
     * Bounds the index given to getParameter, whose result is the receiver of getParameterVariance
     * and hasRecursiveBounds.
     */
    fun TypeConstructorMarker.parametersCount(): Int

    fun SimpleTypeMarker.simpleTypeConstructor(): TypeConstructor

    fun KotlinTypeMarker.getArgument(index: Int): TypeArgumentMarker

    fun TypeArgumentListMarker.size(): Int

    fun SimpleTypeMarker.getArgumentOrNull(index: Int): TypeArgumentMarker?

    fun TypeConstructorMarker.isIntersection(): Boolean

    fun KotlinTypeMarker.isFlexible(): Boolean

    /**
     * Returns TypeVariance, the same enum that Variance.toVariance maps INVARIANT, IN_VARIANCE and
     * OUT_VARIANCE onto.
     */
    fun TypeConstructorParameterMarker.getParameterVariance(): TypeVariance

    fun CapturedTypeMarker.lowerType(): UnwrappedType?

    fun KotlinTypeMarker.isNullableType(): Boolean

    fun SimpleTypeMarker.substitutionSupertypePolicy(): SupertypesPolicy

    /**
     * selfConstructor is nullable, so callers may ask without naming a constructor.
     */
    fun TypeConstructorParameterMarker.hasRecursiveBounds(selfConstructor: TypeConstructorMarker?): Boolean

    fun AbbreviatedTypeMarker.abbreviation(): SimpleType

    fun TypeConstructorMarker.isEqualTypeConstructors(other: TypeConstructorMarker): Boolean

    fun TypeConstructorMarker.supertypes(): Collection<KotlinTypeMarker>

    fun KotlinTypeMarker.upperBoundIfFlexible(): SimpleType

    fun TypeConstructorMarker.isFinalClassConstructor(): Boolean

    fun TypeArgumentMarker.isStarProjection(): Boolean

    fun TypeConstructorMarker.isNothingConstructor(): Boolean

    fun TypeArgumentMarker.getVariance(): TypeVariance

    fun TypeConstructorMarker.isAnyConstructor(): Boolean

    fun AbbreviatedTypeMarker.expandedType(): SimpleType

    fun KotlinTypeMarker.unwrap(): UnwrappedType

    fun SimpleTypeMarker.isIntegerLiteralType(): Boolean

    fun SimpleTypeMarker.asCapturedType(): CapturedTypeMarker?

    fun SimpleTypeMarker.isOldCapturedType(): Boolean

    fun TypeConstructorMarker.isIntegerLiteralTypeConstructor(): Boolean

    fun TypeConstructorMarker.isTypeParameterTypeConstructor(): Boolean
}
