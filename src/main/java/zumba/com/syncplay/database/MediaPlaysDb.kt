/*
 * Room database exposing one DAO, for media play records.
 */
package zumba.com.syncplay.database

import androidx.room.RoomDatabase
import app.mediaplay.MediaPlayDao

abstract class MediaPlaysDb : RoomDatabase() {
    abstract val mediaPlaysDao: MediaPlayDao
}
