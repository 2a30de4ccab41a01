package db.sqlite

/**
 * Pairs SQL text with the values bindTo binds to its placeholders, using 1-based indexes.
 */
interface SqliteQuery {

    /**
     * The sql query.
     */
    val sql: String

    /**
     * bind the requested params to the statement
     */
    fun bindTo(statement: SqliteProgram)
}
