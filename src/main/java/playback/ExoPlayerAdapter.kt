/*
 * Adapts an ExoPlayer to the ForwardingPlayer contract. Load requests go onto mediaSubject. The
 * init block subscribes an ExoMediaSourceFactory, which rebuilds, positions and prepares the
 * player's source for each request. prepareSource and releaseSource step one item forward or back,
 * and setTrackPosition seeks into a given item and plays. Position and other events come from
 * LocalPlayerEvents wrapping the same player.
 */
package playback

import android.content.Context
import androidx.media3.common.C
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import app.handlers.LocalPlayerEvents
import app.handlers.PlayerEventStreams
import app.subjects.EventSubject
import player.VideoPlayerMedia

/**
 * Controller for media playback in ExoPlayer
 */
class ExoPlayerAdapter(context: Context, val exoPlayer: ExoPlayer, simpleCache: SimpleCache) : ForwardingPlayer(exoPlayer) {

    private val mediaSubject = EventSubject.create<VideoPlayerMedia>()
    override val dataSourceFactory: PlayerType2 = PlayerType2.NATIVE
    internal override val trackSelector: PlayerEventStreams = LocalPlayerEvents(exoPlayer)
    /** The playback position, every half second while it changes (the event streams' distinctPositions). */
    val progress: rx.Observable<Long>
        get() = trackSelector.distinctPositions
    override val trackCount: Int
        get() = exoPlayer.currentMediaItemIndex

    init {
        // Passes this adapter as owner so the factory can reach exoPlayer and call play or pause.
        val mediaSourceFactory = ExoMediaSourceFactory(this, context, simpleCache)
        mediaSubject.subscribe(mediaSourceFactory::invoke)
    }

    override fun prepareSource(playerMedia: VideoPlayerMedia) {
        exoPlayer.apply {
            val timeline = currentTimeline
            if (!timeline.isEmpty) {
                val currentWindowIndex = currentMediaItemIndex
                // Example: with 3 windows at index 1 the last index is 2, so it moves to 2. At
                // index 2 it stays put. An empty timeline skips the whole step.
                val defaultWindowIndex = timeline.getWindowCount() - 1
                if (currentWindowIndex < defaultWindowIndex) {
                    // The qualifier calls the adapter's seekToMediaItem inside apply. C.TIME_UNSET
                    // starts the item at its default position.
                    this@ExoPlayerAdapter.seekToMediaItem(currentWindowIndex + 1, C.TIME_UNSET)
                }
            }
        }
    }

    override fun releaseSource(playerMedia: VideoPlayerMedia) {
        seekToMediaItem(exoPlayer.currentMediaItemIndex - 1, C.TIME_UNSET)
    }

    override fun setTrackPosition(playerTrack: PlayerTrack, playerMedia: VideoPlayerMedia) {
        // The track's position is used as the item index, and startPositionMs as the offset within
        // that item.
        exoPlayer.seekTo(playerTrack.position, playerTrack.startPositionMs)
        play()
    }

    override fun loadSource(playerMedia: VideoPlayerMedia) {
        mediaSubject.onNext(playerMedia)
    }
}
