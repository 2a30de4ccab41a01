/*
 * Maps Kotlin reflection objects to their Java field or method through kotlin-reflect internals,
 * giving null where no such member exists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflection

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

internal fun KProperty<*>.javaField(): Field? = asKPropertyImpl()?.javaField

/**
 * The safe cast makes a caller member that is not a Method, such as a constructor, give null.
 */
internal fun KFunction<*>.javaMethod(): Method? = asKCallableImpl()?.caller?.member as? Method
