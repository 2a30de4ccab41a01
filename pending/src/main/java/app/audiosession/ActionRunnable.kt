package app.audiosession

import android.content.Intent
import androidx.media3.session.r_2
import androidx.media3.session.s_2
import androidx.media3.session.x_2
import app.adapters.FunctionAdapter
import audio.player.engine.SoundEffectPlayback
import app.cache.functions.Action1
import app.cache.functions.Func1
import com.google.common.base.Function as Transform
import app.futures.CompletedFuture
import app.handlers.ActionHandlerFunction
import app.media.PlaybackController
import app.media.PlaybackSettings
import app.mediaitems.ConvertedItem
import app.mediaitems.MediaItemConverter
import app.music.download.ResultMapper
import app.playerevents.PlayerCommand
import app.session.CommandResult
import app.ui.base.BaseActivity
import androidx.media3.common.util.ListenerSet
import player.VideoPlayerState
import qualarel.com.zumbacommons.extensions.applyMapper
import qualarel.com.zumbacommons.extensions.applyResultMapper
import rx.Observable
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity

/**
 * The type of target depends on kind and on which interface method runs. invoke always expects
 * PlaybackSettings as target and a PlaybackController.Listener as p0.
 */
class ActionRunnable(val target: Any, val kind: Int) : Action1<Any?>, x_2.e_2,
    ListenerSet.Event<Any?>, Func1<Any?, Any?>, Transform<Any?, Any?> {

    override fun apply(p0: Any?): Any? {
        // Only checks the target type. p0 is returned unchanged as a ConvertedItem.
        this.target as MediaItemConverter
        return p0 as ConvertedItem
    }

    override fun call_2(p0: Any?) = accept(p0)

    fun accept(p0: Any?) {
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

    override fun e(session: s_2, controller: r_2.d_2, sequence: Int): Any? {
        val callback = this.target as x_2.b_2
        // The callback and result are sent only when session.i() is false. In every case an
        // already-completed future is returned.
        if (!session.i()) {
            callback.a(session.p, controller)
            x_2.G2(controller, sequence, CommandResult(0))
        }
        return CompletedFuture.EMPTY
    }

    override fun invoke(p0: Any?) {
        val settings = this.target as PlaybackSettings
        (p0 as PlaybackController.Listener).onSettingsChanged(settings)
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(p0: Any?): Any? {
        return when (kind) {
            0 -> (this.target as MediaMapFunction).invoke(p0) as Boolean
            1 -> (this.target as ActionHandlerFunction).invoke(p0) as Boolean
            4 -> {
                val source = this.target as VideoPlayerState
                val activePlayer = source.activePlayer
                val mapper = StateSwitchFunction(source, 1)
                // switchMap follows only the stream of the latest active player and drops the
                // previous one.
                activePlayer.switchMap(FunctionAdapter(mapper, 5))
            }
            8 -> (this.target as ActionHandlerFunction).invoke(p0) as Observable<*>
            10 -> applyMapper(this.target as Function1<Any?, Any?>, p0)
            11 -> applyResultMapper(this.target as ResultMapper, p0)
            else -> {
                // Kinds 2, 3, 5, 6, 7, 9 and 12 land here. They return the handler's request and
                // ignore p0.
                val base = (this.target as ActionHandlerFunction).target as PlayerCommand.Request
                base
            }
        }
    }
}
