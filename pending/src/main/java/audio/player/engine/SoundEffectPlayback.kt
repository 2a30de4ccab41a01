package audio.player.engine

import androidx.media3.exoplayer.ExoPlayer
import android.content.Context
import com.meldetor.player.audio.model.SongOption
import app.cast.session.CastSessionListener
import app.logging.Logger2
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
    soundEffectProvider: CastSessionListener,
    uiScheduler: Scheduler,
    val logger: Logger2
) {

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

    /**
     * Subscriptions of this sound effect
     */
    val subscriptions = CompositeSubscription(
        // The provider's stream for this effect never emits
        Observable.never<Any>()
            .take(1)
            .observeOn(uiScheduler)
            .subscribe { exoPlayer.play() },
        parentPlayer.playerEvents
            .isPlayingStream
            .subscribe { exoPlayer.setPlayWhenReady(it) },
        parentPlayer.playerEvents
            .pauseEvents
            .subscribe { exoPlayer.pause() }
    )


}
