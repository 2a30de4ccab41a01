/*
 * Creates cursors for raw queries, first letting the SqliteQuery bind its arguments through a
 * SQLiteProgramWrapper around the platform query, then returning a plain SQLiteCursor over that
 * driver, table and query.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import db.sqlite.SqliteQuery
import functions.QuadFunction

class CursorFactory(private val listener: SqliteQuery) : QuadFunction<android.database.sqlite.SQLiteDatabase?, android.database.sqlite.SQLiteCursorDriver?, String?, android.database.sqlite.SQLiteQuery?, Cursor> {
    override fun invoke(
        db: android.database.sqlite.SQLiteDatabase?,
        masterQuery: android.database.sqlite.SQLiteCursorDriver?,
        editTable: String?,
        query: android.database.sqlite.SQLiteQuery?
    ): Cursor {
        listener.bindTo(SQLiteProgramWrapper(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
