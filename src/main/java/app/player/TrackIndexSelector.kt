/*
 * Picks the first usable track index, starting at the given position and stepping forward or
 * backward with wraparound, and emits it or an error. A track is usable when it is accessible and,
 * when the boolean argument is true, also available offline.
 */
package app.player

import app.audio.player.Direction
import app.audio.player.PositionAndDirection
import app.common.ValueOrError
import com.meldetor.player.audio.model.AudioTrack
import rx.Observable

class TrackIndexSelector(
    val resolver: NextTrackResolver,
    val audioTracks: List<AudioTrack>,
    val positionAndDirection: PositionAndDirection
) : Function1<Boolean, Observable<ValueOrError<Int>>> {
    override fun invoke(p1: Boolean): Observable<ValueOrError<Int>> {
        val step = when (this.positionAndDirection.direction) {
            // AT_POSITION scans forward like NEXT, so the current position itself is tried first.
            Direction.NEXT, Direction.AT_POSITION -> 1
            Direction.PREVIOUS -> -1
        }
        val size = this.audioTracks.size
        // Positions to try, starting at the current one and wrapping around the list
        val candidates = (0 until size).map { offset ->
            var index = (offset * step + this.positionAndDirection.position) % size
            // Kotlin % keeps the sign of the dividend: with position 1, step -1, offset 3 and size
            // 5 the result is -2, which is corrected to 3.
            if (index < 0) {
                index += size
            }
            index
        }
        val first = candidates.firstOrNull { index ->
            val track = this.audioTracks[index]
            (!p1 || resolver.musicAccessibility.isAvailableOffline(track.mediaItem)) && track.isAccessible
        }
        // An empty list or a list with no usable track yields one error value inside the stream,
        // not an error signal.
        val position = first ?: -1
        if (position == -1) {
            return Observable.just(ValueOrError<Int>(null, Throwable("Offline mode, no songs available")))
        }
        this.resolver.logger.debug("AudioPlayer", "Ready for prepare song at position: $position")
        return Observable.just(ValueOrError<Int>(position, null))
    }
}
