/*
 * Derives Rx streams from a player controller by combining the latest values of two sources, so
 * each result is recomputed whenever either source emits. The session id from analyticsTracker
 * gates the selected track and the playing state, and observeTrackVolume chains
 * observeSelectedTrack through TrackSelectionMapper.
 */
package audioplayback

import com.meldetor.player.audio.model.AudioTrack
import filters.ValueFilters
import app.player3.AudioPlayerController
import rx.Observable

fun AudioPlayerController.observeSelectedTrack(ssId: String): Observable<AudioTrack?> {
    return Observable.combineLatest(
        player.currentTrackStream,
        analyticsTracker
    ) { track, sessionId -> if (ssId == sessionId) track else null }
}

 fun AudioSessionWrapper.observeTrackChangedSignal(): Observable<Boolean> =
    Observable.combineLatest(
        player.currentTrackStream,
        player.playerMediaStream,
        TrackIdChangedPredicate()
    )

 fun AudioPlayerController.observeSessionMatch(ssId: String): Observable<Boolean> =
    Observable.combineLatest(
        player.playingStateReplay,
        analyticsTracker,
        TrackIdMatcher(ssId)
    )

 /**
  * The leading 0 is not checked by the comparator, so a track that does not match can emit 0
  * twice.
  */
 fun AudioPlayerController.observeTrackVolume(
    sessionId: String,
    trackId: String
): Observable<Float?> =
    observeSelectedTrack(sessionId)
        .flatMap(TrackSelectionMapper(this, trackId))
        .distinctUntilChanged(ValueFilters.defaultComparator)
        .startWith(0f)
