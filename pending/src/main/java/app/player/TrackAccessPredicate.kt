/*
 * Decides whether the track at a given index may be chosen: it must be accessible and, when
 * isOffline is true, also available offline. The track list is fetched anew on every call.
 */
package app.player

import app.audio.player.TrackListProvider
import com.meldetor.player.audio.model.AudioTrack

class TrackAccessPredicate(
    val resolver: NextTrackResolver,
    val isOffline: Boolean,
    val trackListProvider: TrackListProvider
) : Function1<Int?, Boolean> {
    override fun invoke(p1: Int?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val it = (this.trackListProvider.invoke() as List<AudioTrack>)[p1 as Int]
        return (!this.isOffline || resolver.musicAccessibility.isAvailableOffline(it.mediaItem)) && it.isAccessible
    }
}
