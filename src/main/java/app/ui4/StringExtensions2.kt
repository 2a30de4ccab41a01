/*
 * True only for a non-null sequence with at least one character. The property simply delegates to
 * the function.
 */
package app.ui4

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

/** Property form of [isNotNullOrEmpty]. */
val CharSequence?.isNotNullOrEmpty: Boolean
    /**
     * Both getters would compile to the same static JVM signature, so the property's getter gets
     * its own name.
     */
    @JvmName("isNotNullOrEmptyProperty") get() = isNotNullOrEmpty()
