/*
 * Exposes the audio player's streams as view-ready values for the mini player: track name, play
 * state, progress percentage and whether there is media.
 */
package app.miniplayer

import qualarel.com.zumbacommons.extensions.filterNonNull
import audioplayback.AudioSessionWrapper
import audio.observeTrackChangedSignal
import playback2.music
import com.meldetor.player.audio.model.AudioTrack
import rx.Observable
import zumba.com.syncplay.api.model.Music

class MiniPlayerPresenter(private val audioSession: AudioSessionWrapper) {

    /**
     * Nulls are dropped, and combineLatest waits for a first value from both streams, so progress
     * emits nothing until a track is set; a value of 30000 against a trimmed duration of 120000
     * gives 25, clamped to 0..100, and a zero duration gives 0.
     */
    private val track: Observable<AudioTrack> = audioSession.player.currentTrackStream
            .filterNonNull()

    /**
     * Null tracks are skipped, so the title keeps its last name when the track clears.
     */
    val currentTrack: Observable<Music> = audioSession.player.currentTrackObservable
            .filterNonNull()
            .map { it.music }

    /**
     * Elapsed time of the track as a percentage (the bar's max is 100).
     */
    val progress: Observable<Int> = Observable.combineLatest(audioSession.player.volumeStream, track) { elapsed, audioTrack ->
        if (audioTrack.trimmedDurationMs > 0) (elapsed * 100 / audioTrack.trimmedDurationMs).toInt().coerceIn(0, 100) else 0
    }

    val playbackControls = audioSession.player.playerEvents

    val isPlaying: Observable<Boolean> = audioSession.player.isPlayingObservable

    val hasMedia: Observable<Boolean> = audioSession.observeTrackChangedSignal()

}
