package app.tasks

/** A string template's text, [prefix] then [value], as Java callers build it. */
object TextConcat {
    @JvmStatic
    fun prefixed(value: Any?, prefix: String): String = prefix + value
}
