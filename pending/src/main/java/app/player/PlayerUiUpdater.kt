/*
 * One function object whose kind field picks one of three unrelated jobs, with first and second
 * cast to different types for each kind, so a mismatched pairing fails with ClassCastException
 * inside invoke. Kind 0 looks for a track index that passes TrackAccessPredicate, with -1 as the
 * default. Kind 1 turns the outcome of a minimum-version fetch into a Single of a version string
 * and keeps preferences current. Any other kind swaps the playlist icon according to a boolean.
 */
package app.player

import app.appupdate.ForceAppUpdateProvider
import app.appupdate.api.MinimumVersionResponse
import app.audio.player.TrackListProvider
import app.diagnostics.Logger
import app.network.error.ErrorResult
import app.outcome.Outcome
import app.preferences.AppPreferences
import app.ui4.drawableCompat
import qualarel.com.zumbacommons.extensions.firstOrDefault
import io.reactivex.Single
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.ActivityAudioPlayerBinding
import zumba.com.syncplay.view.player.AudioPlayerActivity

class PlayerUiUpdater(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val trackListProvider = this.first as TrackListProvider
                val nextTrackResolver = this.second as NextTrackResolver
                // The boolean becomes the predicate's offline flag; the list is read here only for
                // its index range, and the predicate reads it again for each index.
                val flag = p1 as Boolean
                (trackListProvider.invoke() as Collection<*>).indices.firstOrDefault(
                    -1,
                    TrackAccessPredicate(nextTrackResolver, flag, trackListProvider)
                ) as Int?
            }
            1 -> {
                val logger = this.first as Logger
                val versionRepository = (this.second as ForceAppUpdateProvider).versionRepository
                val result = p1 as Outcome<*, *>
                // Success writes the fetched version to preferences before emitting it, so a later
                // failed fetch can fall back to it.
                when (result) {
                    is Outcome.Success -> {
                        val version = (result.value as MinimumVersionResponse).version
                        (versionRepository.storage as AppPreferences).settings.minimumRequiredVersion = version
                        Single.just(version)
                    }
                    is Outcome.Failure -> {
                        logger.d(
                            "ForceAppUpdateProvider",
                            "Cannot fetch app minimumRequiredVersion",
                            (result.error as ErrorResult).toThrowable()
                        )
                        // On failure the last stored version is emitted instead, or an empty
                        // string if none was ever stored; the error is only logged.
                        val stored = (versionRepository.storage as AppPreferences).settings.minimumRequiredVersion
                        Single.just(stored ?: "")
                    }
                }
            }
            else -> {
                val activity = this.first as AudioPlayerActivity
                val holder = this.second as ActivityAudioPlayerBinding
                val flag2 = p1 as Boolean
                // true picks the grey icon, false the white one.
                val drawable = activity.drawableCompat(
                    if (flag2) R.drawable.ic_playlist_playing_grey else R.drawable.ic_playlist_playing_white
                )
                holder.playlistIcon.setImageDrawable(drawable)
                Unit
            }
        }
    }
}
