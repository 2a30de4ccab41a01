/*
 * Answers several small predicate and conversion questions behind one Function1, chosen by kind.
 * ValueHolder builds kind 0 through the secondary constructor to filter its player errors. The
 * other kinds test load results, locate chapters, clear a table or unpack values.
 */
package app.dispatch

import androidx.sqlite.SQLiteConnection
import sync.cache.Data as Response2
import sync.cache.RequestType
import results.LoadResult
import retrofit2.HttpException
import zumba.com.syncplay.api.model.Chapter
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.associatedVideo
import zumba.com.syncplay.api.model.extensions.songs

class RethrowingMapper(val kind: Int) : Function1<Any?, Any?> {

    constructor(player: ValueHolder) : this(0)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val error = p1 as Throwable
                // True for errors that are not a 403, either directly or as the cause.
                // ValueHolder's filter therefore drops expired-URL errors, which it handles by
                // reloading the track.
                return !ValueHolder.isUrlExpired(error)
            }

            1 -> {
                val response = p1 as Response2<*>
                // True only for a Response from RequestType.REQUEST whose playlist has no song
                // with an associated video. An empty playlist gives true, and any other data gives
                // false.
                if (response is Response2.Response<*> && response.source == RequestType.REQUEST) {
                    return (response.data as Playlist).songs.none { it.music.associatedVideo != null }
                }
                return false
            }

            2 -> {
                val result = p1 as LoadResult<*>
                var serverError = false
                if (!result.isSuccessful() && result.error() is HttpException) {
                    val response = (result.error() as HttpException).response()
                    // A missing response counts as code 0. So only a failed HttpException result
                    // with a code of 500 or above gives true: 503 does, 404 does not.
                    if ((response?.code() ?: 0) >= 500) {
                        serverError = true
                    }
                }
                return serverError
            }

            3 -> {
                val video = p1 as Video
                return listOf(video)
            }

            4 -> {
                // Index of the last chapter that starts at or before the position in milliseconds.
                val pair = p1 as Pair<*, *>
                val position = (pair.first as Number).toLong()
                val chapters = pair.second as List<*>
                // Chapter positions are scaled by 1000 to compare them with the milliseconds. With
                // chapters at 0, 30 and 90 and a position of 45000, the result is 1. An empty
                // list, or a position before every chapter, gives -1.
                return chapters.indexOfLast { (it as Chapter).position * 1000 <= position }
            }

            5 -> {
                val connection = p1 as SQLiteConnection
                // Deletes every media_plays row and returns the count from changes(). The finally
                // block closes the delete statement even if step throws.
                val statement = connection.prepare("DELETE FROM media_plays")
                try {
                    statement.step()
                    return connection.prepare("SELECT changes()").use { changes ->
                        changes.step()
                        changes.getLong(0).toInt()
                    }
                } finally {
                    statement.close()
                }
            }

            else -> return (p1 as Pair<*, *>).first as Long
        }
    }
}
