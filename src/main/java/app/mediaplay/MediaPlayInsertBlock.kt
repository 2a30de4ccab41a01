/*
 * Builds the block that insert runs: it prepares the adapter's INSERT, binds the play and steps
 * once, and use closes the statement even if binding or stepping throws.
 */
package app.mediaplay

import androidx.sqlite.SQLiteConnection
import media.play.MediaPlay

public fun MediaPlayInsertBlock(owner: MediaPlayDaoImpl, mediaPlay: MediaPlay): (SQLiteConnection) -> Unit = { _connection: SQLiteConnection ->
                val statement = _connection.prepare(owner.`insertAdapter`.createQuery())
                statement.use {
                    owner.`insertAdapter`.bind(it, mediaPlay)
                    it.step()
                }
            }
