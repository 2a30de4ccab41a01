package app.migration2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import app.errors.NotImplementedException
import app.sqlite.WrappedConnection

/** A migration from one Sqlite database version to another. */
abstract class SqliteMigration(val startVersion: Int, val endVersion: Int) {
    /** Called to perform the database migration. */
    open fun migrateSupport(db: SupportSQLiteDatabase) {
        // The default always throws, so subclasses must override this to migrate.
        throw NotImplementedException(
            "Migration functionality with a SupportSQLiteDatabase (without a provided" +
                " SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.",
            0
        )
    }

    /** Called to perform the database migration. */
    fun migrate(connection: SQLiteConnection) {
        // Only a WrappedConnection carries a SupportSQLiteDatabase, so any other connection fails
        // here.
        if (connection !is WrappedConnection) {
            throw NotImplementedException(
                "Migration functionality with a provided SQLiteDriver requires overriding the" +
                    " migrate(SQLiteConnection) function.",
                0
            )
        }
        // A subclass overriding only migrateSupport still runs through this path.
        migrateSupport(connection.database)
    }
}
