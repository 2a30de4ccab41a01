/*
 * Bundles unrelated single-argument lambdas into one function type, with kind choosing which
 * branch runs against the target. Each branch casts target, and where it needs one p1, to a fixed
 * type. Branches that exist only for side effects, such as emitting queue events, tracking a
 * click, storing an id or navigating, return Unit. The others return a computed value. Kind 7
 * builds a playlist stream from the API call and the cache, with TaskCallbackAdapter and
 * HandlerFunction wired in between.
 */
package app.dispatch

import analytics.AnalyticsTracker
import android.content.Context
import qualarel.com.zumbacommons.api.model.FeedbackResponse
import qualarel.com.zumbacommons.extensions.toResponseOrError
import audio.AudioPlayer
import cachetransform.CacheFallbackTransformer
import cachetypes.PlaylistsTypeToken
import com.meldetor.player.audio.model.PlayerMedia
import destinations.LibraryDestination
import downloadqueue.PlaylistDownloadManager
import downloadqueue.QueueEvent
import app.download.DownloadEvent
import feedback.FeedbackViewModel
import handlers.EventSource
import handlers.HandlerFunction
import java.lang.reflect.Type
import musicscreen.MusicFragment
import playlists.PlaylistManager
import reactive.StreamSource
import rxcompose.ComposedStream
import settings.SettingsFragment
import webpages.LocalPageOpener

// One function object shared by several callbacks; [kind] selects which one runs.
class MediaFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val a = target
        when (kind) {
            0 -> {
                val trackInfo = a as AudioTrackInfo
                val th = p1 as Throwable
                // Fallback is allowed only when the error counts as forbidden and the track has a
                // fallback source. A forbidden error with no fallback source gives false.
                return AudioTrackInfo.isForbiddenError(th) && trackInfo.fallbackSource != null
            }
            1 -> {
                val a2 = a as EventSource
                return a2.events
            }
            2 -> {
                val manager = a as PlaylistDownloadManager
                val result = p1 as DownloadEvent.Changed
                // The changed entry is copied through snapshot before being emitted with its key,
                // so queue subscribers see the state at the time of the change.
                manager.queueEvents.emit(QueueEvent.Changed(result.key, result.entry.snapshot()))
                return Unit
            }
            3 -> {
                val a2 = a as SettingsFragment
                val tracker = a2.analytics()
                tracker.trackClick(AnalyticsTracker.Screen.SETTINGS, "third_party_software")
                val context: Context = a2.requireContext()
                val string = a2.resources.getString(2131952169)
                // The click is tracked before the licenses page opens, and the page title comes
                // from a string resource.
                LocalPageOpener.open(context, "file:///android_asset/licenses/licenses.html", string)
                return Unit
            }
            4 -> {
                return a as StreamSource
            }
            5 -> {
                val a2 = a as FeedbackViewModel
                val it = p1 as FeedbackResponse
                val savedId = it.getId()
                // Only the response id is kept on the view model; the rest of the feedback
                // response is dropped.
                a2.feedbackId = savedId
                return Unit
            }
            6 -> {
                val a2 = a as MusicFragment
                a2.navigator().open(LibraryDestination())
                return Unit
            }
            7 -> {
                val a2 = a as PlaylistManager
                val userId = p1 as String
                // The user playlists request is moved onto the manager's scheduler, then passed
                // through TaskCallbackAdapter kind 12, which forwards to HandlerFunction kind 3.
                val userPlaylists = a2.api.getUserPlaylists().C(a2.scheduler)
                val songsIds = userPlaylists.j(TaskCallbackAdapter(HandlerFunction(a2, 3), 12))
                // The cache key is per user, for example user "42" reads and writes
                // "playlists_42", so cached playlists from different users never mix.
                val key = "playlists_" + userId
                val type: Type = PlaylistsTypeToken().type
                val collection = a2.cache.entryFor(key, type)
                // CacheFallbackTransformer joins the network stream to the cache entry for that
                // key, and the composed stream is then converted into a response-or-error value.
                val playlists = ComposedStream(songsIds, CacheFallbackTransformer(collection)).N()
                return playlists.toResponseOrError()
            }
            else -> {
                val a2 = a as AudioPlayer
                val it = p1 as PlayerMedia
                a2.load(it)
                return it
            }
        }
    }
}
