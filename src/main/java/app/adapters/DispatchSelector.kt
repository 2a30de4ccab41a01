/*
 * Turns a value into another value through one of six callbacks chosen by kind. The producing
 * branches return a renamed playlist, a stream of toggle changes, an analytics container or a list
 * of video rows. Kind 2 logs an analytics event. The fallback starts a prepared sound effect when
 * playback reaches its window. Kind 3 is the mapping used by DispatchFunction kind 4, and the
 * fallback starts the player that DispatchMapper kind 6 leaves paused.
 */
package app.adapters

import app.databinding.PlaylistDetailsHeaderBinding
import app.music.playback.SoundEffectPlayer
import audio.player.engine.player
import audio.player.engine.music
import app.videos.list.VideoListPresenter
import com.jakewharton.rxbinding.widget.RxCompoundButton
import app.addtoplaylist.AddToPlaylistItem
import mediaitems.mediaType
import player.analytics.Analytics
import player.analytics.PlayerAnalytics
import app.videos.items.EmptyVideosItem
import app.videos.items.ExclusiveFirstComparator
import app.videos.items.VideoHeaderItem
import app.videos.items.VideoItem
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.withUpdatedName
import app.addtoplaylist.AddToPlaylistViewModel
import zumba.com.syncplay.view.playlist.create.PlaylistAction

/** Shared function object; [kind] selects which callback runs against [target]. */
class DispatchSelector(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The target must be a Rename action, or the cast below throws; DispatchMapper
                // kind 0 tests for that case. A null name throws at the !!.
                val action = target as PlaylistAction?
                val name = value as String?
                val playlist = (action as PlaylistAction.Rename).playlist
                playlist.withUpdatedName(name!!)
            }
            1 -> {
                val binding = target as PlaylistDetailsHeaderBinding
                // value is ignored. checkedChanges emits the toggle's current state on subscribe,
                // and distinctUntilChanged drops repeats of the same state.
                RxCompoundButton.checkedChanges(binding.toggle).distinctUntilChanged()
            }
            2 -> {
                val viewModel = target as AddToPlaylistViewModel
                val item = value as AddToPlaylistItem
                val analytics = viewModel.analytics
                val mediaType = item.mediaType
                // Any media type other than VIDEO is logged under the music event name.
                val source = if (mediaType == MediaType.VIDEO) "adding_video_to_playlist" else "adding_music_to_playlist"
                analytics.logEvent(Analytics.Category.PLAYLIST, source)
                Unit
            }
            3 -> {
                val data = target as PlayerAnalytics.PlayerAnalyticsData
                // The analytics data is carried as the target, so value is ignored.
                data.container
            }
            4 -> {
                val presenter = target as VideoListPresenter
                val videos = (value as List<*>?)!!
                // An empty list gives a single empty-state item; a null list throws at the !!
                // instead.
                if (!videos.isEmpty()) {
                    val videoItems = videos.map { element ->
                        val video = element as Video
                        VideoItem(
                            video,
                            presenter.videoClickedSubject,
                            presenter.favoriteClickedSubject,
                            presenter.favoritesDao.isFavorite(video.id)
                        )
                    }
                    val hasExclusive = videoItems.any { it.video.isZumbaExclusive }
                    // The header goes first. For three videos with no exclusive among them, this
                    // gives four rows with the header at the top, and no sorting is done.
                    val withHeader = listOf(VideoHeaderItem()) + videoItems
                    // Exclusive videos are moved to the front when the list has any.
                    if (hasExclusive) withHeader.sortedWith(ExclusiveFirstComparator()) else withHeader.toList()
                } else {
                    listOf(EmptyVideosItem())
                }
            }
            else -> {
                val effectPlayer = target as SoundEffectPlayer
                val positionMs = (value as Long?)!!
                val soundEffect = effectPlayer.soundEffect
                val cue = effectPlayer.cue
                val cueEffect = cue.soundEffect
                val startPositionMs = cueEffect.startPositionMs
                val cuePlayer = cue.player
                // The window starts at the cue's start position and ends just before start plus
                // the cue player's duration. For a start of 10000 ms and a 5000 ms duration, it
                // covers 10000 to 14999, so a position of 15000 does not start the effect.
                val window = startPositionMs until cuePlayer.duration + cueEffect.startPositionMs
                // Start the effect once playback enters its window while the music is playing.
                if (positionMs in window && !cuePlayer.isPlaying && cue.music.player.isPlaying) {
                    // This starts the player that DispatchMapper kind 6 prepared with
                    // playWhenReady false.
                    effectPlayer.player.playWhenReady = true
                    // positionMs / 1000 is integer division, so 12500 ms is logged as 12s.
                    effectPlayer.logger.debug(
                        "k",
                        "playing effect with id: " + soundEffect.id + " which should start in: " +
                            soundEffect.startPositionMs + " on playback: " + positionMs / 1000 + "s"
                    )
                }
                Unit
            }
        }
    }
}
