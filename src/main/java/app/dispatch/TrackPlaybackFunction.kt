/*
 * Collects eight playback and UI operations behind one function type, with kind choosing the
 * branch and target supplying the object it works on. Kind 0 loads a track and its uri into the
 * player, kind 5 moves the next-track position and returns that track, and kind 6 turns a position
 * and duration into trimmed progress. The remaining kinds toggle offline text, test a search
 * scope, run plain callbacks or build category items.
 */
package app.dispatch

import kotlin.Pair
import kotlin.Unit
import java.util.ArrayList
import java.util.Collections
import app.audio.error.AudioErrorEvent as PlaybackError
import app.audio.player.AudioPlayer as SessionPlayer
import app.audio.player.AudioPlayer as TrimProgress
import app.dispatch.ValueHolder as AudioTrackInfo
import app.categories.CategoryItem
import app.search.SearchScopeViewHolder as ScopedItem
import app.ui4.ViewExtensions as ViewVisibility
import playback2.AudioPlayerViewModel as CategoriesViewModel
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.databinding.FragmentPlaylistDetailsBinding as PlaylistsBinding
import zumba.com.syncplay.shared.SearchScope as Scope

// The target's role; the target is a plain function.
private typealias PlaybackSideEffect = (Any?) -> Any?

/** Function whose behavior is selected by [kind]; [target] is the object it works on. */
@Suppress("UNCHECKED_CAST")
class TrackPlaybackFunction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val player = this.target as AudioTrackInfo
                val data = p1 as AudioTrackInfo.TrackWithUri
                val track = data.audioTrack
                val uri = data.uri

                // Replaces the whole queue with this single source and resets the position before
                // prepare, then applies the track's speed and reports readiness. Any Exception is
                // sent to the errors stream instead of propagating.
                try {
                    val mediaSource = player.uriCreator.create(uri, player.context, track)
                    val sources = Collections.singletonList(mediaSource)
                    player.exoPlayer.setMediaSources(sources, true)
                    player.exoPlayer.prepare()
                    player.speed = track.speed
                    player.onTrackPrepared(track)
                } catch (e: Exception) {
                    // The ids describe the track current at the time of failure, falling back to
                    // "no track", and are reported alongside the uri that failed.
                    val currentId = player.currentTrack?.id ?: "no track"
                    val currentUri = player.currentTrack?.mediaItem?.mediaId ?: "no track"
                    player.errors.onNext(PlaybackError(e, currentId, uri.toString(), currentUri, false))
                }
                Unit
            }
            1 -> {
                val state = this.target as PlaylistsBinding
                val visible = p1 as Boolean
                ViewVisibility.setVisible(2, state.playlistsOfflineText, visible)
                Unit
            }
            2 -> (this.target as ScopedItem).scope == Scope.GLOBAL
            // Runs the callback for its effect and passes p1 through unchanged, so it can sit
            // inside a chain without altering values.
            3 -> {
                (this.target as PlaybackSideEffect).invoke(p1)
                p1
            }
            4 -> {
                val rVar = this.target as (Any?) -> Any?
                rVar.invoke(p1)
                Unit
            }
            5 -> {
                val player = this.target as SessionPlayer
                // A null p1 throws NullPointerException here.
                player.nextTrackPosition = p1 as Int?
                player.log("New next track position: " + player.nextTrackPosition)
                // The session has to be set at this point.
                val sessionId = player.session.value!! as String
                // The stored position indexes tracks(), so this returns the track that will play
                // next.
                val audioTrackInfo = player.tracks()[player.nextTrackPosition!!]
                audioTrackInfo
            }
            6 -> {
                val trimRegion = this.target as TrimProgress
                val time = p1 as Pair<*, *>
                val t = (time.first as Number).toLong()
                val d = (time.second as Number).toLong()
                // Progress is the distance from the trim start divided by d. For example, t 30000,
                // trim start 10000 and d 40000 give 0.5. A t of 0 short-circuits to 0f, and a d of
                // 0 gives Infinity or NaN rather than an exception.
                if (t == 0L) 0f else Math.abs(t - trimRegion.currentTrack()!!.trimStartMs) / d.toFloat()
            }
            else -> {
                val model = this.target as CategoriesViewModel
                val music = p1 as Music
                val artistId = model.categorySelected
                // Each category becomes a CategoryItem paired with the model's selected category,
                // in the same order; a music item with no categories gives an empty list.
                val destArray = ArrayList<Any>(music.categories.size)
                for (item in music.categories) {
                    destArray.add(CategoryItem(item, artistId))
                }
                destArray
            }
        }
    }
}
