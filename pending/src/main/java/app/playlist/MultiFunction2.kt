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
  /**
   * The integer passed at construction picks the branch, and each branch casts p1 to the type it
   * expects.
   */
  override fun invoke(p1: Any?): Any? = when (`_arity`) {
    // True only when f() holds and the error is a connection-level failure: DNS, timeout, TLS,
    // socket, or an HTTP/2 stream reset or shutdown. Every other case gives false.
    0 -> {
      val it = p1 as Y2.g_2
      if (it.f()) {
        val e = it.b()
        e is UnknownHostException || e is SocketTimeoutException || e is SSLException || e is
            SocketException || e is StreamResetException || e is ConnectionShutdownException
      } else false
    }
    1 -> "play"
    2 -> {
      // Logs the video's id and assets with the cause so the failing asset can be traced.
      val (e, video) = p1 as kotlin.Pair<Throwable, Video>
      reportError("VideoPlayer", "Cannot load video with id: ${video.id} and assets: ${video.assets}",
          e)
      Unit
    }
    3 -> Unit
    4 -> {
      // Loads every media_plays row as a MediaPlay in cursor order. An empty table yields an empty
      // list.
      val database= p1 as g2.b_2
      val results= mutableListOf<MediaPlay>()
      val c= database.X0("SELECT * FROM media_plays")
      try {
        // Column indices are looked up once by name, so the row loop does not depend on column
        // order.
        val idColumnIndex = c2.k_2.c(c, "id")
        val mediaIdColumnIndex = c2.k_2.c(c, "media_id")
        val deviceTokenColumnIndex = c2.k_2.c(c, "device_token")
        val countryColumnIndex = c2.k_2.c(c, "country")
        val timeColumnIndex = c2.k_2.c(c, "play_time")
        val typeColumnIndex = c2.k_2.c(c, "type")
        while (c.O0()) {
          results.add(MediaPlay(c.getLong(idColumnIndex), c.j0(mediaIdColumnIndex),
              c.j0(deviceTokenColumnIndex), c.j0(countryColumnIndex),
              c.getLong(timeColumnIndex), c.j0(typeColumnIndex)))
        }
      } finally {
        // The cursor is closed even when reading a row throws.
        c.close()
      }
      results
    }
    else -> (p1 as AudioPlayer).getAudioTrackStream()
  }
}
