package keys

/** Cache keys for per-id entries: the prefix followed by the id. */
object KeyFormatter {
    @JvmStatic
    fun format(id: Long, prefix: String): String = prefix + id
}
