/*
 * Creates, drops and validates the SQLite schema of the media_plays table for the Room database it
 * is given. createAllTables builds the table and Room's master table, then stores the identity
 * hash in the master table. onValidateSchema builds the expected table description and compares it
 * with what TableSchema.read finds on the connection. onOpen hands the connection to the
 * database's invalidation tracker. Room calls these hooks while opening, creating and migrating.
 */
package app.database

import androidx.room.RoomOpenDelegate as OpenDelegate

import roomutil.DbUtil
import androidx.room.util.TableInfo as TableSchema

import sqlitedb.DbConnection
import sqlitedb.SqlExecution

import zumba.com.syncplay.database.MediaPlaysDb_Impl

/**
 * The arguments are the schema version, then the identity hash and the legacy hash. The first hash
 * is the same string that createAllTables stores, so a schema change must update both together.
 */
class MediaPlaysSchemaDelegate(val database: MediaPlaysDb_Impl) :
  OpenDelegate(
      1,
      "6d1b94380ce0a9cb2c805757f83481f4",
      "46f5ad19e0e1a2ff1aa2c065617165a6",
  ) {
  public override fun createAllTables(connection: DbConnection) {
    // AUTOINCREMENT on id stops SQLite from reusing the ids of deleted rows.
    SqlExecution.execSql(
        connection,
        "CREATE TABLE IF NOT EXISTS `media_plays` (`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
            " NOT NULL, `media_id` TEXT NOT NULL, `device_token` TEXT NOT NULL, `country`" +
            " TEXT NOT NULL, `play_time` INTEGER NOT NULL, `type` TEXT NOT NULL)",
    )
    SqlExecution.execSql(
        connection,
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash" +
            " TEXT)",
    )
    // The fixed id 42 with INSERT OR REPLACE keeps a single hash row, so running this again
    // overwrites that row instead of adding one.
    SqlExecution.execSql(
        connection,
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42," +
            " '6d1b94380ce0a9cb2c805757f83481f4')",
    )
  }

  public override fun dropAllTables(connection: DbConnection) {
    // Only media_plays is dropped, so room_master_table and its stored hash stay in place.
    SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `media_plays`")
  }

  public override fun onPreMigrate(connection: DbConnection) {
    // Room's FTS sync triggers are dropped before a migration changes any tables.
    DbUtil.dropFtsSyncTriggers(connection)
  }

  public override fun onCreate(connection: DbConnection) {
  }

  public override fun onPostMigrate(connection: DbConnection) {
  }

  public override fun onOpen(connection: DbConnection) {
    // The tracker needs the open connection before it can report table changes to observers.
    database.initInvalidationTracker(connection)
  }

  /**
   * Every column is declared not-null and untyped by defaults, with no foreign keys or indices.
   * The result matches only if the live table has exactly these columns.
   */
  public override fun onValidateSchema(connection: DbConnection): OpenDelegate.ValidationResult {
    val columns: MutableMap<String, TableSchema.Column> = mutableMapOf()
    // id is the only column with primary key position 1, matching its PRIMARY KEY in the CREATE
    // statement. Keep these entries in step with that statement.
    columns.put("id", TableSchema.Column("id", "INTEGER", true, 1, null, TableSchema.CREATED_FROM_ENTITY))
    columns.put("media_id", TableSchema.Column("media_id", "TEXT", true, 0, null, TableSchema.CREATED_FROM_ENTITY))
    columns.put("device_token", TableSchema.Column("device_token", "TEXT", true, 0, null, TableSchema.CREATED_FROM_ENTITY))
    columns.put("country", TableSchema.Column("country", "TEXT", true, 0, null, TableSchema.CREATED_FROM_ENTITY))
    columns.put("play_time", TableSchema.Column("play_time", "INTEGER", true, 0, null, TableSchema.CREATED_FROM_ENTITY))
    columns.put("type", TableSchema.Column("type", "TEXT", true, 0, null, TableSchema.CREATED_FROM_ENTITY))
    val foreignKeys: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
    val indices: MutableSet<TableSchema.Index> = mutableSetOf()
    val info: TableSchema = TableSchema("media_plays", columns, foreignKeys, indices)
    val existing: TableSchema = TableSchema.read(connection, "media_plays")
    // On a mismatch, the result carries both the expected and the found descriptions, so the
    // failure report shows how they differ.
    if (!info.equals(existing)) {
      return OpenDelegate.ValidationResult(
          false,
          "media_plays(zumba.com.syncplay.database.entity.MediaPlay).\n Expected:\n" + info +
              "\n Found:\n" + existing,
      )
    }
    return OpenDelegate.ValidationResult(true, null)
  }
}
