package playback

import androidx.media3.common.Player
import androidx.media3.common.Tracks

/** The first version's name for a media3 player that reports its tracks. */
typealias TrackPlayer = Player

/** The player's current tracks ([Player.getCurrentTracks]). */
val TrackPlayer.tracks: Tracks
    get() = currentTracks
