package db.sqlite

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import java.io.Closeable

/**
 * An interface to SQLite.
 *
 */

interface SqliteDatabase : Closeable {

    /**
     * Begins a transaction.
     */
    fun beginTransaction()

    /**
     * Begins a non-exclusive transaction.
     */
    fun beginTransactionNonExclusive()

    /**
     * Ends a transaction.
     */
    fun endTransaction()

    /**
     * Marks the current transaction as successful.
     */
    fun setTransactionSuccessful()

    /**
     * return true if there is a transaction pending
     */
    fun inTransaction(): Boolean

    /**
     * Finds out whether this database is in WAL mode or not.
     * @return True if the database is in Write-Ahead Logging (WAL) mode, false if not.
     */
    val isWriteAheadLoggingEnabled: Boolean

    /**
     * Runs the provided SQL and returns a [Cursor] over the result set.
     *
     * @param sql the SQL query.
     */
    fun query(sql: String): Cursor

    /**
     * Runs the provided query and returns a cursor over the result set.
     *
     * @param query the SQL query.
     */
    fun rawQuery(query: SqliteQuery): Cursor

    /**
     * Execute the given SQL statement with the given bind arguments.
     *
     * @param sql the SQL statement to be executed.
     * @throws SQLException if the SQL string is invalid
     */
    @Throws(SQLException::class)
    fun execSQL(sql: String, bindArgs: Array<Any>)

    /**
     * Execute the given SQL statement.
     *
     * @param sql the SQL statement to be executed.
     * @throws SQLException if the SQL string is invalid
     */
    @Throws(SQLException::class)
    fun execSQL(sql: String)

    /**
     * Returns true if the database is opened.
     *
     * @return True if the database is opened.
     */
    val isOpen: Boolean

    /**
     * Updates rows with the given values.
     */
    fun update(values: ContentValues, where: Array<Any>?): Int

    /**
     * Compiles an SQL statement into a reusable pre-compiled statement object.
     *
     * @param sql The raw SQL statement, may contain ? for unknown values to be
     * bound later.
     * @return A pre-compiled [SqliteStatement] object.
     */
    fun compileStatement(sql: String): SqliteStatement

    fun cancelTransaction()

}
