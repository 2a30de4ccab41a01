package app.handlers

import android.net.Uri
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.session.r_2
import androidx.media3.session.t_2
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.media.Player
import qualarel.com.zumbacommons.extensions.testRefreshNetwork
import qualarel.com.zumbacommons.extensions.testRetryBoolean
import callbacks.ResultCallback
import listeners.ListenerCallback
import mapping.MappingFunction
import playback.ExoMediaSourceFactory
import playstate.DownloadResult

/**
 * This one class serves several callback interfaces. $self is cast according to the method called
 * and, for some methods, $id.
 */
class ForwardingHandler(@JvmField val `$self`: Any?, @JvmField val `$id`: Int) : Func1<Any, Any?>,
    ListenerCallback.Listener<Any?>, t_2.g_2, ResultCallback<Any?, Any?>, Action1<Any?> {

    override fun apply(p0: Any): Any? = (`$self` as MappingFunction).invoke(p0) as DownloadResult

    override fun c(info: r_2.d_2) {
        (`$self` as t_2).g.p.D0()
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(p: Any?): Any? = when (`$id`) {
        // Ids 0, 10 and 11 run the same function and differ only in the expected result type. A
        // wrong type throws.
        0 -> (`$self` as ActivityFunction).invoke(p) as Long?
        10 -> (`$self` as ActivityFunction).invoke(p) as Boolean?
        11 -> (`$self` as ActivityFunction).invoke(p) as String?
        12 -> testRefreshNetwork(`$self` as Function1<Any?, Any?>, p)
        13 -> testRetryBoolean(`$self` as MappingFunction, p)
        else -> (`$self` as MappingFunction).invoke(p) as Uri?
    }

    override fun invoke(p: Any?) {
        when (`$id`) {
            // Id 1 delivers $self as a playback error. Any other id delivers it as metadata.
            1 -> (p as Player.Listener).onPlayerError(`$self` as PlaybackException)
            else -> (p as Player.Listener).onMetadata(`$self` as Metadata)
        }
    }

    override fun accept(p: Any?) {
        when (`$id`) {
            // Only id 7 uses the media source factory.
            7 -> (`$self` as ExoMediaSourceFactory).invoke(p)
            else -> (`$self` as ActivityFunction).invoke(p)
        }
    }
}
