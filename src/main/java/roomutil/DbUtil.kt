package roomutil

import androidx.sqlite.SQLiteConnection
import androidx.room.util.dropFtsSyncTriggers as dropRoomFtsSyncTriggers

/** Room's database helpers, called as plain functions (the generated schema delegates). */
object DbUtil {
    /** Drops the FTS sync triggers Room created, before a migration. */
    fun dropFtsSyncTriggers(connection: SQLiteConnection) = dropRoomFtsSyncTriggers(connection)
}
