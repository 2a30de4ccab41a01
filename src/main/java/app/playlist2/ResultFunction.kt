/*
 * Dispatches each call to one of nine result mappings chosen by the tag fixed at construction,
 * casting target and argument to what that branch needs. The mappings cover opening the video
 * player, collecting strings, turning a failed HTTP response into a parsed category error, Boolean
 * checks on sync settings and the playback session, applying a stream composer, and starting a
 * token sign-in stream. A target or argument of the wrong type fails with ClassCastException.
 */
package app.playlist2

import android.content.Intent
import session.AuthDependencies
import categories.CategoryPresenter
import app.logging.AppLogger
import app.session.PlaybackSession
import app.signin.SignInWithTokenAction
import app.streams.StreamComposer
import app.tasks.Sync
import qualarel.com.zumbacommons.api.model.FirebaseTokenResponse
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import qualarel.com.zumbacommons.extensions.applyComposer
import retrofit2.HttpException
import rx.Emitter
import rx.Observable
import zumba.com.syncplay.api.model.CategoryError
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.view.video.VideoData
import zumba.com.syncplay.view.video.VideoPlayerActivity

// Runs one of several result mappings on the wrapped target; the tag tells which one.
class ResultFunction(
    private val target: Any,
    private val tag: Int
): Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when(tag) {
            0 -> {
                val fragment = target as PlaylistModifyFragment
                val (thumbnailUrl, playlistData) = p1 as Pair<String, VideoData.PlaylistData>
                // The pair's first element goes in as the "title" extra and its playlist data as
                // "data".
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        VideoPlayerActivity::class.java
                    ).putExtra("title", thumbnailUrl)
                        .putExtra("data", playlistData)
                )
                return Unit
            }
            1 -> {
                val snippet = p1 as String
                (target as ArrayList<String>).add(snippet)
                return Unit
            }
            2 -> {
                val throwable = p1 as Throwable
                // The result is null when the failure is not an HttpException, when the response
                // or its error body is missing, when parsing throws (which is logged), or when the
                // parsed error lacks its required fields.
                val categoryError: CategoryError? = if (throwable is HttpException) {
                    throwable.response()?.errorBody()?.let {
                        val categoryError = try {
                            val gson = (target as CategoryPresenter).gson
                            val reader = it.charStream()
                            val parsedError = gson.fromJson(reader, CategoryError::class.java) as CategoryError
                            if (parsedError.hasRequiredFields()) parsedError else null
                        } catch (e: Exception) {
                            AppLogger.error("CategoryContainerPresenter", "Cannot parse error", e)
                            null
                        }
                        categoryError
                    }
                } else {
                    null
                }
                return categoryError
            }
            3 -> {
                val music = p1 as Music
                // True when sync settings are turned off, whatever the music.
                return !(target as Sync).settings.isEnabled()
            }
            4 -> {
                val observable = p1 as Observable<*>
                return applyComposer(target as StreamComposer, observable)
            }
            5 -> {
                // Calls the target with no arguments; the incoming value is not passed on.
                return (target as () -> Any?)()
            }
            6 -> {
                val kTypeProjection = p1 as Int
                return (target as (Any?) -> Any?).invoke(kTypeProjection)
            }
            7 -> {
                return (target as PlaybackSession).getPlayer() != null
            }
            else -> {
                val firebaseTokenResponse = p1 as FirebaseTokenResponse
                val token = firebaseTokenResponse.token
                val s = target as AuthDependencies
                // LATEST backpressure keeps only the newest value when downstream falls behind,
                // and the sign-in work is subscribed on the UI scheduler.
                return Observable.create(SignInWithTokenAction(s, token), Emitter.BackpressureMode.LATEST).subscribeOn(
                    s.uiScheduler)
            }
        }
    }
}
