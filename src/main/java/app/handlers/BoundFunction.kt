/*
 * A multi-branch Function1 keyed by the constructor integer. Its branches decide whether a player
 * counts as started, record an audio play, check a presenter's select mode, or route a deep link
 * URI. __target is cast to the owning type of the branch, and p is cast to its input.
 */
package app.handlers

import android.net.Uri
import app.deeplink.DeeplinkRouter
import app.media.Player
import audioplay.AudioPlayReporter
import categories3.CategoryPresenter
import com.meldetor.player.audio.model.AudioTrack
import media.play.MediaPlay
import java.util.Locale

class BoundFunction(@JvmField val __target: Any?, @JvmField val `$id`: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? = when (`$id`) {
        0 -> {
            val player = __target as Player
            val position = p as Long?
            player.isPlaying || position!! > 0L
        }
        1 -> {
            val reporter = __target as AudioPlayReporter
            val track = p as AudioTrack
            val tracker = reporter.playsTracker
            val mediaItem = track.mediaItem
            val appPreferences = tracker.appPreferences
            val mediaId = mediaItem.mediaId
            // Throws when no device id is stored, so nothing is recorded.
            val userId = appPreferences.deviceId!!
            val country = Locale.getDefault().country
            // Whole seconds since the epoch.
            val timestamp = System.currentTimeMillis() / 1000L
            tracker.record(MediaPlay(0L, mediaId, userId, country, timestamp, "audio"))
        }
        2 -> {
            val presenter = __target as CategoryPresenter
            presenter.categoryParams.hasSelectMode().not()
        }
        else -> {
            val router = __target as DeeplinkRouter
            val uri = p as Uri?
            val pathSegments = uri!!.pathSegments
            // Example: path /video/42 passes "video/42" and "42". A null result opens nothing.
            val pair = DeeplinkRouter.parse(pathSegments.joinToString("/"), uri.lastPathSegment)
            if (pair != null) {
                val path = pair.first as String
                router.open((pair.second as Number).toLong(), path)
            }
            Unit
        }
    }
}
