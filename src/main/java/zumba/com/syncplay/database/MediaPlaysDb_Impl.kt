/*
 * Room database implementation for the single media_plays table. It creates its DAO lazily, builds
 * change tracking and table clearing over that table, and hands opening and schema work to
 * MediaPlaysSchemaDelegate. It declares no auto-migrations.
 */
package zumba.com.syncplay.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.mediaplay.MediaPlayDao
import app.mediaplay.MediaPlayDaoImpl
import app.database.MediaPlaysSchemaDelegate
import kotlin.reflect.KClass

class MediaPlaysDb_Impl : MediaPlaysDb() {

    /**
     * The DAO is built on first access and then reused, so every caller shares one instance.
     */
    private val mediaPlaysDaoLazy = lazy {
        MediaPlayDaoImpl(this@MediaPlaysDb_Impl)
    }

    override val mediaPlaysDao: MediaPlayDao
        get() = mediaPlaysDaoLazy.value

    /**
     * The empty maps declare no shadow tables and no views, so media_plays is the only table whose
     * changes are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this@MediaPlaysDb_Impl, mutableMapOf<String, String>(), mutableMapOf<String, Set<String>>(),
        "media_plays"
    )

    override fun createOpenDelegate(): RoomOpenDelegate = MediaPlaysSchemaDelegate(this@MediaPlaysDb_Impl)

    /** Lets the schema delegate start the invalidation tracker when the database opens. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun clearAllTables() {
        // False tells Room there are no foreign keys to handle while it empties media_plays.
        super.performClear(false, "media_plays")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
        List<Migration> = mutableListOf()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().also {
            // The DAO is registered with an empty list, meaning it needs no type converters.
            it[MediaPlayDao::class] = emptyList()
        }
}
