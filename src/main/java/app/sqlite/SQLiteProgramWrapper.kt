/*
 * Adapts the platform SQLiteProgram to the SqliteProgram interface by forwarding each bind and
 * close call to the delegate. Every method is final, so subclasses cannot change the forwarding.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import db.sqlite.SqliteProgram

open class SQLiteProgramWrapper(private val delegate: SQLiteProgram) : SqliteProgram {
    final override fun bindNull(index: Int) = delegate.bindNull(index)

    final override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    final override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)

    final override fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    /**
     * Receives the value before the index and swaps them for the delegate.
     */
    final override fun bindBlob(value: ByteArray, index: Int) = delegate.bindBlob(index, value)

    final override fun close() = delegate.close()
}
