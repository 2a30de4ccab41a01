package app.miniplayer

import qualarel.com.zumbacommons.extensions.filterNonNull
import audioplayback.AudioSessionWrapper
import audio.observeTrackChangedSignal
import rx.Observable
import zumba.com.syncplay.api.model.Music

/**
 * Exposes player state as streams for the mini player views.
 */
class MiniPlayerPresenter(private val audioSession: AudioSessionWrapper) {

    /**
     * Null tracks are dropped, so the title keeps the last non-null track.
     */
    val currentTrack: Observable<Music> = audioSession.player.currentTrackObservable
            .filterNonNull()
            .map { it.music }

    val progress: Observable<Int> = audioSession.player.onProgressChangedObservable
            .map { it.progress }

    val playbackControls = audioSession.player.playerEvents

    val isPlaying: Observable<Boolean> = audioSession.player.isPlayingObservable

    val hasMedia: Observable<Boolean> = audioSession.observeTrackChangedSignal()

}
