package sqlitedb

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Runs SQL on a driver connection, called as a plain function (the generated schema delegates). */
object SqlExecution {
    /** Executes [sql], which takes no arguments and returns no rows. */
    fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
