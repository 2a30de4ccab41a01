package sqlitedb

/** A SQLite driver connection under the name its callers use. */
typealias DbConnection = androidx.sqlite.SQLiteConnection
