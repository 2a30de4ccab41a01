package db.sqlite

/**
 * A pre-compiled statement against a [SqliteDatabase] that can be reused.
 *
 */
interface SqliteStatement : SqliteProgram {
    /**
     * Execute this SQL statement.
     */
    fun execute()

    /**
     * Execute this SQL statement, if the number of rows affected by execution of this SQL
     * statement is of any importance to the caller - for example, UPDATE / DELETE SQL statements.
     *
     * @return the number of rows affected by this SQL statement execution.
     */
    fun executeUpdateDelete(): Int

    /**
     * Execute this SQL statement and return the ID of the row inserted due to this call.
     * The SQL statement should be an INSERT for this to be a useful call.
     *
     * @return the row ID of the last row inserted.
     */
    fun executeInsert(): Long
}
