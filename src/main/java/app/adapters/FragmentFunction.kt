/*
 * Bundles many unrelated callbacks into one function object, with target and kind fixed at
 * construction. Each branch casts both target and argument to its own types, so a mismatched pair
 * fails with ClassCastException. The branches give UI feedback (a snackbar, a button state,
 * starting the video activity) and handle another activity's result. Others wrap playback errors
 * with HTTP details, map a response, match a playlist id, advance the audio player and load a song
 * for a deeplink. No state is kept beyond target and kind.
 */
package app.adapters

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.media3.datasource.HttpDataSource
import app.activity.results.ActivityResult2
import app.audio.player.AudioPlayer
import app.audio.player.PlayDirection
import app.audio.player.PositionAndDirection
import categories3.CategoryFragment
import app.deeplink.DeeplinkRouter
import app.player.ui.ErrorViews
import app.binding.LinearThreeImagesBinding
import app.playlist3.BasePlaylistFragment
import zumba.com.syncplay.view.categories.select.CategoryMediaResult
import app.logging.AppLogger
import app.views.ImageViewStates
import qualarel.com.zumbacommons.extensions.mapResponse
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.google.android.material.snackbar.Snackbar
import player.VideoPlayerMedia
import playback.ForwardingPlayer
import playback.PlaybackException2
import retrofit2.Response
import rx.Observable
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment
import zumba.com.syncplay.view.video.VideoPlayerActivity
import zumba.com.syncplay.view.video.VideoData

class FragmentFunction(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(androidJsr305: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as PlaylistNameFragment
                // The argument is only type-checked as Unit or null; the branch acts on the
                // fragment alone.
                androidJsr305 as Unit?
                val view = ErrorViews.rootView(fragment.requireActivity())
                // The message shows for the long duration on the activity's root view, with a
                // green background.
                val color = ContextCompat.getColor(view.context, R.color.green)
                val snackbar = Snackbar.make(
                    view,
                    view.resources.getText(R.string.playlist_updated_successfully_message), Snackbar.LENGTH_LONG
                )
                snackbar.view.setBackgroundColor(color)
                snackbar.show()
                return Unit
            }
            1 -> {
                val binding = target as LinearThreeImagesBinding
                val enabled = androidJsr305 as Boolean?
                val nextButton = binding.playerControlsNext
                val id = R.drawable.me_ic_no_tracks_placeholder
                val id2 = R.drawable.playlists_ic_add_full_circle
                // A null flag throws NullPointerException; both drawable ids go to setState with
                // the flag.
                ImageViewStates.setState(nextButton, enabled!!, id, id2)
                return Unit
            }
            2 -> {
                val player = target as VideoPlayerMedia
                // The observable is only type-checked; the held player is returned in its place.
                androidJsr305 as Observable<*>?
                return player
            }
            3 -> {
                target as ForwardingPlayer
                // A null error throws NullPointerException here.
                var error = (androidJsr305 as Throwable?)!!
                // Look for the HTTP failure on the error itself or on its direct cause
                val httpException = error as? HttpDataSource.HttpDataSourceException
                    ?: error.cause as? HttpDataSource.HttpDataSourceException
                if (httpException != null) {
                    // Only InvalidResponseCodeException carries a status, so a 404 gives "404";
                    // other HttpDataSourceException subtypes report "No code".
                    val errorCode = if (httpException is HttpDataSource.InvalidResponseCodeException) {
                        httpException.responseCode.toString()
                    } else {
                        "No code"
                    }
                    val url = httpException.dataSpec.uri.toString()
                    // The original error becomes the cause, keeping its trace, e.g. a message
                    // ending "errorCode: 404".
                    error = PlaybackException2("video url: $url , errorCode: $errorCode", error)
                }
                // An error with no HTTP failure on itself or its direct cause comes back
                // unchanged.
                return error
            }
            4 -> {
                val fragment = target as BasePlaylistFragment<*>
                val activityResult = androidJsr305 as ActivityResult2
                // Any result other than RESULT_OK, cancel included, dismisses the fragment.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Needs intent data holding a CategoryMediaResult under "select_result";
                    // otherwise NullPointerException or ClassCastException.
                    val data = activityResult.data!!
                    val serializableExtra = data.getSerializableExtra("select_result")
                    val mediaResult = serializableExtra as CategoryMediaResult
                    fragment.getViewModel().favoriteSubject.onNext(mediaResult)
                } else {
                    fragment.dismiss()
                }
                return Unit
            }
            5 -> {
                // Here target is the mapping function handed to mapResponse.
                return mapResponse(target as Function1<Any?, Any?>, androidJsr305 as Response<*>?)
            }
            6 -> {
                val fragment = target as CategoryFragment
                val video = androidJsr305 as VideoData?
                val context = fragment.requireContext()
                // A null VideoData throws before any activity starts.
                val intent = VideoPlayerActivity.IntentFactory.createIntent(context, video!!)
                fragment.startActivity(intent)
                return Unit
            }
            7 -> {
                val playlistId = target as String
                val playlist = androidJsr305 as Playlist
                // The ids are compared as strings, so id 42 matches "42" but not "042".
                return playlist.id.toString() == playlistId
            }
            8 -> {
                val player = target as AudioPlayer
                androidJsr305 as Unit?
                player.currentPosition = player.nextPosition()
                player.log("playNext with position: " + player.currentPosition)
                // Throws before playAt when the session id is null or not a String, so playback
                // does not advance without a session.
                player.sessionId.value!! as String
                player.playAt(PositionAndDirection(player.currentPosition, PlayDirection.NEXT))
                return Unit
            }
            else -> {
                val router = target as DeeplinkRouter
                val musicId = (androidJsr305 as Long?)!!
                val repository = router.musicRepository
                // The song request runs on the repository's scheduler.
                val song = repository.api.getSongById(musicId).subscribeOn(repository.scheduler)
                val logResult = { result: Any? -> AppLogger.log("DeeplinkRouter", "song by id: $result") }
                // Each emitted result passes through CallbackAdapter kind 8 and is logged under
                // "DeeplinkRouter" before reaching subscribers.
                return song.toResponseOrError().doOnNext(CallbackAdapter(logResult, 8)::call_2)
            }
        }
    }
}
