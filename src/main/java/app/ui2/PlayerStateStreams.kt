/*
 * Derives four shared UI state streams from the playback controller's player state and the main
 * presenter: readiness, error state, a displayable media title and buffering. Each is built once
 * in init and read by the controls presenter.
 */
package app.ui2

import androidx.media3.common.Player
import app.cache.callbacks.MediaMapperFunction
import player.VideoPlaybackController
import zumba.com.syncplay.view.video.VideoPresenter
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.refreshWhen
import rx.Observable

class PlayerStateStreams(
    videoSession: VideoPlaybackController,
    mainPresenter: VideoPresenter,
) {
    val isReady: Observable<Boolean>
    val isCasting: Observable<Boolean>
    val mediaTitle: Observable<String>
    val isBuffering: Observable<Boolean>

    init {
        val mediaChanges = videoSession.playerState.playerMedia.filterNonNull()
        val playerState = videoSession.playerState

        // Emits only after both a non-null media item and a playback state have arrived; startWith
        // gives each subscriber false first.
        isReady = Observable.combineLatest(
            mediaChanges,
            playerState.playbackStateStream
        ) { _, state -> state == Player.STATE_READY }.startWith(false)
        // An error emits true and each new video from the presenter emits false.
        isCasting = Observable.merge(
            playerState.errorStream.mapToTrue(),
            mainPresenter.video.mapToFalse(),
        )
        val isReadyStream = playerState.isReadyStream
        mediaTitle = playerState.currentMedia
            .filterNonNull()
            .map { (MediaMapperFunction(2).invoke(it) as String?).orEmpty() }
            .refreshWhen(isReadyStream.passIfTrue())
        // True only when neither ready nor playing; replay(1).refCount shares one upstream
        // subscription and hands late subscribers the last value.
        isBuffering = Observable.combineLatest(
            isReadyStream,
            playerState.isPlaybackStream
        ) { ready, playing -> !ready && !playing }.replay(1).refCount()
    }
}
