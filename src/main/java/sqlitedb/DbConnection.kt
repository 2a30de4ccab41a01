package sqlitedb

/** The first version's name for a SQLite driver connection. */
typealias DbConnection = androidx.sqlite.SQLiteConnection
