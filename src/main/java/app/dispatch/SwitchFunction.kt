/*
 * Holds many unrelated one-argument operations in one Function1, selecting the body by [kind] and
 * casting [target] and the argument to whatever that branch needs. Results range from Unit for
 * side effects to a filtered observable, a list, a Boolean or a Float, so the caller has to know
 * which kind it built. A target or argument of the wrong type throws ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import app.apprate.AppRateDialog
import version.VersionParser
import player.ProgressTracker
import binding.AudioPlayerBinding
import network.NetworkObservableProvider
import app.categories.CategoriesPresenter
import app.categories.CategoryErrorItem
import com.meldetor.player.audio.model.PlayerMedia
import zumba.com.syncplay.api.model.CategoryError

/** One-argument function whose body is chosen by [kind]; [target] is the captured receiver. */
@Suppress("UNCHECKED_CAST")
class SwitchFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val player = target as NetworkObservableProvider

                // Emits only the first value whose isNetwork() is true, then completes.
                player.networkObservable().filter { it.isNetwork() }.take(1)
            }

            1 -> {
                val fragment = target as () -> Any?

                fragment()
                Unit
            }

            2 -> {
                val dialog = target as AppRateDialog

                dialog.presenter.answers.onNext(true)
                Unit
            }

            3 -> {
                val presenter = target as CategoriesPresenter

                val error = p as CategoryError

                // Wraps the error into a single-item list together with the presenter's current
                // errorRetries value.
                listOf(CategoryErrorItem(error, presenter.errorRetries))
            }

            4 -> {
                val session = target as (Any?) -> Any?

                session(p as Long)
            }

            5 -> {
                val requiredVersion = p as String

                // true when the installed version is lower than the required one
                if (requiredVersion.isNotEmpty()) {
                    val minimumVersion = VersionParser.parse(requiredVersion)
                    val currentVersion = VersionParser.parse("1.2.18")
                    // The versions are compared part by part. A larger current part stops the loop
                    // with false, a smaller one returns true, and running out of current parts
                    // returns true. For example, parts [1,3] against [1,2,18] return true at index
                    // 1, while [1,2] matches every part and falls through to false.
                    for (index in minimumVersion.indices) {
                        val required = minimumVersion[index]
                        if (index >= currentVersion.size) {
                            return true
                        }
                        if (currentVersion[index] > required) {
                            break
                        }
                        if (currentVersion[index] < required) {
                            return true
                        }
                    }
                }
                false
            }

            6 -> {
                // A null context is accepted: the service lookup is skipped, connected stays false
                // and no toast is shown.
                val context = target as Context?

                val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                val connected = manager?.activeNetworkInfo?.isConnected
                    ?: false

                if (!connected && context != null)
                    Toast
                        .makeText(context, 2131951811, Toast.LENGTH_SHORT)
                        .show()

                connected
            }

            7 -> {
                val tracker = target as ProgressTracker

                val pair = p as Pair<*, *>
                val progress = (pair.first as Number).toFloat()
                val audioTracks = (pair.second as PlayerMedia).audioTracks

                val track = tracker.currentTrack()
                // indexOf also gives -1 when the current track is not in the list, and in either
                // case no track counts as played before it.
                val currentIndex = if (track == null) -1 else audioTracks.indexOf(track)

                // overall progress across the accessible tracks of the media
                val accessibleCount = audioTracks.count { it.isAccessible }.toFloat()
                val playedBefore = audioTracks.filterIndexed { index, audioTrack ->
                    audioTrack.isAccessible && index < currentIndex
                }

                // Each accessible track weighs 1/accessibleCount. For example, 4 accessible
                // tracks, 2 accessible ones before the current track and progress 0.5 give 0.125 +
                // 0.5 = 0.625. With no accessible tracks, the Float division yields NaN rather
                // than throwing.
                1f / accessibleCount * progress + playedBefore.size / accessibleCount
            }

            8 -> {
                val binding = target as AudioPlayerBinding

                val track = p as com.meldetor.player.audio.model.AudioTrack
                val seekBar = binding.seekBar
                seekBar.audioTrack = track
                val durationMs = track.mediaItem.durationMs()
                // trimRatio is the trimmed share of the full duration, so 30000 ms of 120000 ms
                // gives 0.25. A duration of zero or less gives 0 instead of being divided by.
                seekBar.trimRatio = when {
                    durationMs > 0L -> track.trimmedDurationMs.toFloat() / durationMs
                    else -> 0f
                }
                seekBar.invalidate()
                Unit
            }

            else -> {
                // The default kind passes the String argument straight to the captured function
                // and returns its result. A non-String argument throws at the cast.
                val presenter = target as (Any?) -> Any?

                val query = p as String

                presenter(query)
            }
        }
    }
}
