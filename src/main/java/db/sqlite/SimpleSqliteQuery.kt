package db.sqlite

/**
 * A simple query that contains only a query string.
 */
class SimpleSqliteQuery(@JvmField val query: String) : SqliteQuery {

    override val sql: String
        get() = query

    /**
     * Leaves the statement unbound, so the query must contain no ? placeholders.
     */
    override fun bindTo(statement: SqliteProgram) {
        // A plain query string has no arguments to bind.
    }

    companion object
}
