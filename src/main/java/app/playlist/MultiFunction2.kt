/*
 * Wraps several unrelated one-argument jobs in one Function1 and picks the job by `_arity`. Case 0
 * tells whether a failed Retrofit result came from a network-level exception. Case 1 returns a
 * fixed string. Case 2 reports a video that failed to load, and case 3 does nothing. Case 4 reads
 * every media_plays row into MediaPlay objects. Any other value returns an AudioPlayer's audio
 * track stream. Each case casts p1 to the type it expects, and a wrong type throws
 * ClassCastException.
 */
package app.playlist

import app.ui4.reportError
import audio.player.engine.AudioPlayer
import media.play.MediaPlay
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import zumba.com.syncplay.api.model.Video

// `_arity` selects which of the bundled functions this instance performs
class MultiFunction2(val `_arity`: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (`_arity`) {
    0 -> {
      val it = p1 as retrofit2.adapter.rxjava.Result<*>
      // A successful result gives false, and so does an error whose exception is not one of the
      // six listed types.
      if (it.isError()) {
        val e = it.error()
        e is UnknownHostException || e is SocketTimeoutException || e is SSLException || e is
            SocketException || e is StreamResetException || e is ConnectionShutdownException
      } else false
    }
    1 -> "play"
    2 -> {
      val (e, video) = p1 as kotlin.Pair<Throwable, Video>
      reportError("VideoPlayer", "Cannot load video with id: ${video.id} and assets: ${video.assets}",
          e)
      Unit
    }
    3 -> Unit
    4 -> {
      val database= p1 as androidx.sqlite.SQLiteConnection
      val results= mutableListOf<MediaPlay>()
      val c= database.prepare("SELECT * FROM media_plays")
      try {
        // Column positions are looked up once by name before any row is read; a missing column
        // throws before the loop starts.
        val idColumnIndex = androidx.room.util.getColumnIndexOrThrow(c, "id")
        val mediaIdColumnIndex = androidx.room.util.getColumnIndexOrThrow(c, "media_id")
        val deviceTokenColumnIndex = androidx.room.util.getColumnIndexOrThrow(c, "device_token")
        val countryColumnIndex = androidx.room.util.getColumnIndexOrThrow(c, "country")
        val timeColumnIndex = androidx.room.util.getColumnIndexOrThrow(c, "play_time")
        val typeColumnIndex = androidx.room.util.getColumnIndexOrThrow(c, "type")
        // Each step moves to the next row, so an empty table returns an empty list.
        while (c.step()) {
          results.add(MediaPlay(c.getLong(idColumnIndex), c.getText(mediaIdColumnIndex),
              c.getText(deviceTokenColumnIndex), c.getText(countryColumnIndex),
              c.getLong(timeColumnIndex), c.getText(typeColumnIndex)))
        }
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or a row
        // read throws.
        c.close()
      }
      results
    }
    else -> (p1 as AudioPlayer).audioTrackStream
  }
}
