package db.sqlite

import java.io.Closeable

/**
 * An interface for compiled SQLite programs.
 *
 */

interface SqliteProgram : Closeable {
    /**
     * Bind a byte array value to this statement.
     *
     * @param value The value to bind
     * @param index The 1-based index to the parameter to bind
     */
    fun bindBlob(value: ByteArray, index: Int)

    /**
     * Bind a long value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    fun bindLong(index: Int, value: Long)

    /**
     * Bind a String value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    fun bindString(index: Int, value: String)

    /**
     * Bind a null value to this statement.
     *
     * @param index The 1-based index to the parameter to bind null to
     */
    fun bindNull(index: Int)

    /**
     * Bind a double value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     */
    fun bindDouble(index: Int, value: Double)
}
