package app.util

/** Null checks for values handed on by the injectors. */
object NullChecks {
    /** [value] itself; throws IllegalStateException if it is null. */
    fun <T : Any> checkNotNull(value: T?): T = kotlin.checkNotNull(value)
}
