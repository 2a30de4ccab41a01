/*
 * Room-backed MediaPlayDao that runs each operation as a connection block through performBlocking
 * on the held database. Inserts share one adapter, which supplies the SQL and binds a play's
 * fields.
 */
package app.mediaplay

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.dispatch.RethrowingMapper
import app.playlist.MultiFunction2
import media.play.MediaPlay

public class MediaPlayDaoImpl : MediaPlayDao {
  public val `__db`: RoomDatabase

  public val `insertAdapter`: MediaPlayInsertAdapter

  public constructor(__db: RoomDatabase) {
    this.`__db` = __db
    this.`insertAdapter` = MediaPlayInsertAdapter()
  }

  /**
   * Runs as a write inside a transaction (isReadOnly false, inTransaction true).
   */
  public override fun insert(mediaPlay: MediaPlay): Unit = performBlocking(__db, false,
      true, MediaPlayInsertBlock(this, mediaPlay))

  /**
   * The block's result is cast to Number before toInt, so anything else throws.
   */
  public override fun count(): Int = (performBlocking(__db, false, true) { RethrowingMapper(5).invoke(it) } as Number).toInt()

  /**
   * Read-only and outside a transaction; the result is cast unchecked to a list of plays.
   */
  public override fun getAll(): List<MediaPlay> = performBlocking(__db, true, false) { MultiFunction2(4).invoke(it) } as List<MediaPlay>

  public class MediaPlayInsertAdapter : EntityInsertAdapter<MediaPlay>() {
    // nullif(?, 0) stores an id of 0 as NULL. OR ABORT makes a constraint failure abort the
    // statement.
    public override fun createQuery(): String =
      "INSERT OR ABORT INTO `media_plays` (`id`,`media_id`,`device_token`,`country`,`play_time`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)"

    public override fun bind(
      statement: SQLiteStatement,
      entity: MediaPlay,
    ) {
      // Indexes are 1-based and follow the column order in createQuery.
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.mediaId)
      statement.bindText(3, entity.deviceToken)
      statement.bindText(4, entity.country)
      statement.bindLong(5, entity.playTime)
      statement.bindText(6, entity.type)
    }
  }
}
