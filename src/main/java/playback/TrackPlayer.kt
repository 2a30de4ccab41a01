package playback

import androidx.media3.common.Player
import androidx.media3.common.Tracks

/** A media3 player that reports its tracks under the name its callers use. */
typealias TrackPlayer = Player

/** The player's current tracks ([Player.getCurrentTracks]). */
val TrackPlayer.tracks: Tracks
    get() = currentTracks
