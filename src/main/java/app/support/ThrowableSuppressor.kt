/*
 * Adds a suppressed exception through reflection. The method is looked up once, when
 * SuppressedMethodHolder is first used. If no match is found, the field stays null and
 * addSuppressedSafely does nothing.
 */
package app.support

import java.lang.reflect.Method

public open class ThrowableSuppressor {

    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            var suppressedMethod: Method? = null
            // The match needs the name addSuppressed and a single Throwable parameter.
            for (method in methods) {
                if (method.name == "addSuppressed"
                    && method.parameterTypes.size == 1
                    && method.parameterTypes[0] == Throwable::class.java
                ) {
                    suppressedMethod = method
                    break
                }
            }
            // getSuppressed is looked up as well, but the result is not kept
            for (method in methods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
            suppressedMethod
        }
    }

    /**
     * If addSuppressed itself throws, as it does when both arguments are the same throwable,
     * reflection rethrows the error wrapped in InvocationTargetException.
     */
    public open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }
}
