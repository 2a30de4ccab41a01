/*
 * Computes the JVM erasure of a Kotlin type, meaning the runtime class it reduces to. A type
 * resolves through its classifier. A class is its own erasure, and a type parameter erases through
 * its upper bounds recursively.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflection

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * A type with no classifier throws instead of falling back to Any.
 */
internal fun KType.jvmErasure(): KClass<*> {
    return classifier?.jvmErasure() ?:
    throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}

internal fun KClassifier.jvmErasure(): KClass<*> {
    return when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // Picks the first bound that is a real class, otherwise the first bound of any kind,
            // otherwise Any. For example, <T : Comparable<T>> has no class bound, so it erases to
            // Comparable. The cast to KTypeImpl expects each bound to be the internal
            // implementation.
            upperBounds
                .firstOrNull {
                    // Prefer a bound that is a real class rather than an interface or annotation
                    val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                    // A bound whose declaration is not a ClassDescriptor fails this first test and
                    // is left to the fallback.
                    classDescriptor != null &&
                        classDescriptor.kind != ClassKind.INTERFACE &&
                        classDescriptor.kind != ClassKind.ANNOTATION_CLASS
                }
                ?.jvmErasure()
                ?: upperBounds.firstOrNull()?.jvmErasure()
                ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
}
