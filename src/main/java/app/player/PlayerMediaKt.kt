/*
 * Returns the index of the track whose id equals initTrackId, and throws IllegalStateException
 * when no track matches.
 */
package app.player

import com.meldetor.player.audio.model.PlayerMedia

fun PlayerMedia.findInitTrackPosition(): Int {
    val string = this.initTrackId
    val position = this.audioTracks.indexOfFirst { it.id == string }
    if (position == -1) {
        throw IllegalStateException("Could not find position for trackId: ${string} audio track size: ${this.audioTracks.size}")
    }
    return position
}
