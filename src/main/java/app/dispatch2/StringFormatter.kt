package app.dispatch2

/** A string template's parts joined in order, as Java callers build it. */
object StringFormatter {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
