/*
 * Checks whether a property's Java members are all marked accessible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflection

import kotlin.reflect.KMutableProperty
import kotlin.reflect.jvm.internal.KPropertyImpl

/**
 * A missing field, getter method or setter counts as accessible, so only an existing member whose
 * isAccessible is false gives false.
 */
internal fun isAccessible(property: KPropertyImpl<*>): Boolean =
    (property.javaField()?.isAccessible ?: true) &&
        (property.getter.javaMethod()?.isAccessible ?: true) &&
        ((property as? KMutableProperty<*>)?.setter?.javaMethod()?.isAccessible ?: true)
