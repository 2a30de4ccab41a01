package app.audiosession

import android.content.Intent
import androidx.media3.common.PlaybackParameters as PlaybackSettings
import androidx.media3.common.Player as PlaybackController
import androidx.media3.common.util.ListenerSet
import audio.player.engine.SoundEffectPlayback
import app.cache.functions.Action1
import app.functions.ValueAction
import app.functions.ValueFunction
import app.handlers.ActionHandlerFunction
import app.music.download.ResultMapper
import app.ui.base.BaseActivity
import player.VideoPlayerState
import qualarel.com.zumbacommons.extensions.applyMapper
import qualarel.com.zumbacommons.extensions.applyResultMapper
import rx.Observable
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity

/**
 * The type of target depends on kind and on which interface method runs. invoke always expects
 * PlaybackSettings as target and a PlaybackController.Listener as p0.
 * (Three media3-internal lambdas that the build merged in here, a session command task and a media
 * item conversion with its guava Function form, are not kept: media3 runs them inside its own
 * classes.)
 */
class ActionRunnable(val target: Any, val kind: Int) : Action1<Any?>, ValueAction, ValueFunction,
    ListenerSet.Event<Any> {

    override fun call_2(p0: Any?) = accept(p0)

    override fun accept(p0: Any?) {
        when (kind) {
            5 -> (this.target as ActionHandlerFunction).invoke(p0)
            6 -> {
                val ctx = this.target as BaseActivity
                ctx.startActivity(Intent(ctx, OtherDevicePlayingActivity::class.java))
            }
            7 -> (this.target as ActionHandlerFunction).invoke(p0)
            9 -> (this.target as ActionHandlerFunction).invoke(p0)
            12 -> (this.target as ActionHandlerFunction).invoke(p0)
            else -> {
                // Any kind other than 5, 6, 7, 9 and 12 reaches here and expects a
                // SoundEffectPlayback target.
                val playback = this.target as SoundEffectPlayback
                val d1 = playback.logger
                d1.log("k", "pause")
                // Clearing play-when-ready pauses the player without releasing it or changing the
                // position.
                playback.exoPlayer.setPlayWhenReady(false)
            }
        }
    }

    override fun invoke(p0: Any) {
        val settings = this.target as PlaybackSettings
        (p0 as PlaybackController.Listener).onPlaybackParametersChanged(settings)
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(p0: Any?): Any? {
        return when (kind) {
            0 -> (this.target as MediaMapFunction).invoke(p0) as Boolean
            1 -> (this.target as ActionHandlerFunction).invoke(p0) as Boolean
            4 -> {
                val source = this.target as VideoPlayerState
                // The state changes of the active player (VideoPlayerState.changes):
                // switchMap follows only the stream of the latest active player and drops the
                // previous one.
                source.changes
            }
            8 -> (this.target as ActionHandlerFunction).invoke(p0) as Observable<*>
            10 -> applyMapper(this.target as Function1<Any?, Any?>, p0)
            11 -> applyResultMapper(this.target as ResultMapper, p0)
            else -> {
                // Kinds 2, 3, 5, 6, 7, 9 and 12 land here. They return the handler's request and
                // ignore p0.
                val base = (this.target as ActionHandlerFunction).target
                base
            }
        }
    }
}
