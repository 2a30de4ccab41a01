/*
 * True when a track exists and its id differs from the media's first track id, or when the media
 * has no tracks.
 */
package audioplayback

import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia

internal class TrackIdChangedPredicate : (AudioTrack?, PlayerMedia?) -> Boolean {
    override fun invoke(track: AudioTrack?, media: PlayerMedia?): Boolean =
        track != null && track.id != media?.audioTracks?.firstOrNull()?.id
}
