package audio.player.engine

import L0.M_2
import L0.t_2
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

    /**
     * Built at construction, so each playback has its own engine, independent of the main
     * player's.
     */
    val exoPlayer: M_2 = t_2.b_2(context)
        .a()

    /**
     * The holder receives this same engine instance.
     */
    val soundEffectHolder = SoundEffectHolder(soundEffect, parentPlayer, exoPlayer)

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
            .subscribe { exoPlayer.V(it) },
        parentPlayer.sessionState
            .pauseEvents
            .subscribe { exoPlayer.pause() }
    )


}
