/*
 * Finds a playable track position by reading the offline state once and passing it to
 * TrackIndexSelector, which scans the list from the given position in the given direction.
 */
package app.player

import app.audio.player.PositionAndDirection
import app.common.ValueOrError
import app.logging.AppLogger
import app.media2.TrackFilter
import app.network.status.InternetStatusSource
import com.meldetor.player.audio.model.AudioTrack
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable

class NextTrackResolver(
    val networkStatus: InternetStatusSource,
    val musicAccessibility: TrackFilter,
    val logger: AppLogger
) {
    fun findPlayablePosition(
        positionAndDirection: PositionAndDirection,
        audioTracks: List<AudioTrack>
    ): Observable<ValueOrError<Int>> {
        // LATEST keeps only the newest offline value while bridging to an RxJava 1 Observable.
        val offlineStatus = RxJavaInterop.toV1Observable(networkStatus.observeOffline(), BackpressureStrategy.LATEST)
        val selector = TrackIndexSelector(this, audioTracks, positionAndDirection)
        // take(1) means later connectivity changes do not start a new search.
        return offlineStatus.take(1).switchMap { isOffline -> selector(isOffline) }
    }
}
