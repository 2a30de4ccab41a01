package videoview

import playback.PlayerTrack
import player.VideoPlayerMedia

/**
 * The view a video player model plays into (app.music.download.ReactionFunction kind 1). Nothing in
 * the tree implements it yet.
 */
interface VideoPlayerView {
    fun play(track: PlayerTrack, media: VideoPlayerMedia)
}
