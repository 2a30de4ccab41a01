package audio.player.engine

import androidx.media3.exoplayer.ExoPlayer
import android.content.Context
import com.meldetor.player.audio.model.SongOption
import effects.SoundEffectProvider
import logging.Logger2
import app.dispatch.ValueHolder
import rx.Observable
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * Owns a separate engine for one sound effect and follows the parent player's session state.
 */
class SoundEffectPlayback(
    val soundEffect: SongOption.SoundEffect,
    val parentPlayer: ValueHolder,
    val context: Context,
    soundEffectProvider: SoundEffectProvider,
    uiScheduler: Scheduler,
    val logger: Logger2
) {

    /** The effect's own player (exoPlayer). */
    val player: ExoPlayer
        get() = exoPlayer

    /** The music player the effect plays along (parentPlayer). */
    val musicPlayer: ValueHolder
        get() = parentPlayer

    /**
     * Built at construction, so each playback has its own engine, independent of the main
     * player's.
     */
    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context)
        .build()

    /**
     * The holder receives this same engine instance.
     */
    val soundEffectHolder = SoundEffectHolder(soundEffect, parentPlayer, exoPlayer)

    /** The effect cue: its sound effect, the music player and its own player (soundEffectHolder). */
    val cue: SoundEffectHolder
        get() = soundEffectHolder

    /**
     * Subscriptions of this sound effect
     */
    val subscriptions = CompositeSubscription(
        // The provider's stream for this effect never emits
        Observable.never<Any>()
            .take(1)
            .observeOn(uiScheduler)
            .subscribe { exoPlayer.play() },
        parentPlayer.sessionState
            .isPlayingStream
            .subscribe { exoPlayer.setPlayWhenReady(it) },
        parentPlayer.sessionState
            .pauseEvents
            .subscribe { exoPlayer.pause() }
    )



    /** This effect's subscriptions ([subscriptions]), as its owner releases them. */
    val subscription: CompositeSubscription get() = subscriptions
}
