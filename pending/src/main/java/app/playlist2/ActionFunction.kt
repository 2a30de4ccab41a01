/*
 * Dispatches each call to one of nine behaviours picked by the tag fixed at construction, casting
 * the target and the single argument to the types that branch expects, so a mismatched pair fails
 * with ClassCastException. Branches that only act, such as adding an options sheet or reporting an
 * error, return Unit. The others return a Boolean match, a mapped result or the result of a token
 * API call. The caller must pair each tag with the right target and argument type.
 */
package app.playlist2

import android.os.Bundle
import session.SessionManager
import app.downloads.DownloadUpdate
import app.errors.reportError
import app.music.download.MusicDownloadManager
import app.player.ui.ErrorLogger
import app.player.ui.isNetworkError
import app.playlist.options2.PlaylistVideoOptionsFragment
import app.repository.PlaylistRepository
import app.session.PlaybackSession
import app.tasks.LoadResult
import app.tasks.Subscriber
import app.videos.options.VideoOptionsFragment
import qualarel.com.zumbacommons.api.model.FirebaseTokenRequest
import qualarel.com.zumbacommons.extensions.mapLoadResult
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.video.VideoPlayerActivity

// Runs one of several actions on the wrapped target; the tag tells which one.
class ActionFunction(
    private val target: Any,
    private val tag: Int
): Function1<Any?, Any?> {

    /**
     * Builds the tag-1 matcher, keeping only the song media id as its target.
     */
    constructor(manager: MusicDownloadManager, songMediaId: String) : this(songMediaId, 1)

    override operator fun invoke(p1: Any?): Any? {
        when(tag) {
            0 -> {
                // The argument is destructured as song first and playlist second; both go into the
                // sheet's arguments as Serializable extras.
                val (playlistSong, playlist) = p1 as Pair<PlaylistSong, Playlist>
                val fragmentManager = (target as PlaylistModifyFragment).provideFragmentManager()

                val fragment = PlaylistVideoOptionsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("extra_playlist", playlist)
                        putSerializable("extra_song", playlistSong)
                    }
                }
                // commitAllowingStateLoss lets the sheet be added even after the host saved its
                // state, though the add may then be lost on restore.
                fragmentManager.beginTransaction().add(fragment, PlaylistVideoOptionsFragment.TAG)
                    .commitAllowingStateLoss()
                return Unit
            }
            1 -> {
                val songMediaId = target as String
                val update = p1 as DownloadUpdate.Item
                // The !! throws NullPointerException when the download has no media id, rather
                // than reporting no match.
                val mediaId = update.download.getMediaId()!!
                // True only when the music id taken from the download's media id equals the song
                // id this matcher was built with.
                return MusicDownloadManager.extractMusicId(mediaId) == songMediaId
            }
            2 -> {
                val simplePlaylist = p1 as SimplePlaylist
                return (target as PlaylistRepository).getPlaylist(simplePlaylist.id).stream.E(1)
            }
            3 -> {
                val video = p1 as Video
                val fm = (target as VideoPlayerActivity).supportFragmentManager
                val fragment = VideoOptionsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("extra_video", video)
                        putBoolean("extra_show_play_track", false)
                    }
                }
                fm.beginTransaction().add(fragment, VideoOptionsFragment.TAG)
                    .commitAllowingStateLoss()
                return Unit
            }
            4 -> {
                val playlistTracker = target as Subscriber
                val t = p1 as Throwable?
                val logger = ErrorLogger
                var message = "TAG: MediaPlaysJobService , message: Error while sending audio plays:  , throwable message: "
                if (t != null) {
                    var causeMessages = ""
                    var cause: Throwable? = t
                    var depth = 0
                    // Collects the messages of at most four nested causes.
                    while (depth < 4 && cause != null) {
                        // Each message is prefixed with ". ", and a null message adds only the
                        // separator; for a chain with messages "a" then "b" the result is ". a.
                        // b".
                        causeMessages = causeMessages + ". " + (cause.message ?: "")
                        // A throwable that is its own cause would loop forever, so the walk stops
                        // there.
                        if (cause.cause == cause) {
                            break
                        }
                        cause = cause.cause
                        depth++
                    }
                    message = "TAG: MediaPlaysJobService , message: Error while sending audio plays:  , throwable message: " +
                        causeMessages + " throwable class: " + t.javaClass.name
                }
                val throwable = Throwable(message, t)
                // Crashlytics gets the wrapped throwable only when none of the throwable, its
                // cause or that cause's cause is a network error; a network error deeper in the
                // chain does not stop recording.
                if (!isNetworkError(t) && !isNetworkError(t?.cause) && !isNetworkError(t?.cause?.cause)) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
                // reportError and the subscriber's onError run in every case, network error or
                // not.
                reportError(throwable, logger, "MediaPlaysJobService", "tag")
                playlistTracker.onError(t)
                return Unit
            }
            5 -> {
                val loadResult = p1 as LoadResult
                return mapLoadResult(target, loadResult)
            }
            6 -> {
                val projection = p1 as KTypeProjection
                return TypeReference.a(target as TypeReference, projection)
            }
            7 -> {
                val session = target as PlaybackSession
                // True only when the session has current media, a player and a device on its
                // connection, all at once.
                return session.currentItem.media != null && session.getPlayer() != null && session.connection.getDevice() != null
            }
            else -> {
                // Every tag outside 0 to 7 lands here: the argument is the token request value,
                // and the session manager's API call is passed through toResponseOrError.
                val firebaseTokenRequest = p1 as String
                return toResponseOrError((target as SessionManager).apiService.getFirebaseToken(FirebaseTokenRequest(firebaseTokenRequest)))
            }
        }
    }
}
