/*
 * Wraps a stored object $self so one instance can serve as a Func1, a ListenerSet.Event, an
 * Action1 and a Consumer. The integer given at construction chooses the cast and call that each
 * entry point makes. call and accept forward to the wrapped function. invoke delivers a stored
 * error or metadata object to a media3 Player.Listener, and call_2 routes to accept.
 */
package app.handlers

import android.net.Uri
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import app.cache.functions.Action1
import app.cache.functions.Func1
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import io.reactivex.functions.Consumer
import qualarel.com.zumbacommons.extensions.testRefreshNetwork
import qualarel.com.zumbacommons.extensions.testRetryBoolean
import mapping.MappingFunction
import playback.ExoMediaSourceFactory
import player.VideoPlayerMedia

@Suppress("UNCHECKED_CAST")
class ForwardingHandler(@JvmField val `$self`: Any?, @JvmField val `$id`: Int) : Func1<Any?, Any?>,
    ListenerSet.Event<Any>, Action1<Any?>, Consumer<Any?> {

    // $self is a mapping function (a (Any?) -> Any? such as the project's MappingFunction classes).
    fun apply(p0: Any): Any? = (`$self` as Function1<Any?, Any?>).invoke(p0)

    override fun call(p: Any?): Any? = when (`$id`) {
        // Ids 0, 10 and 11 call the same kind of function and differ only in how its result is
        // cast; a result of another type throws.
        0 -> (`$self` as ActivityFunction).invoke(p) as Long?
        10 -> (`$self` as ActivityFunction).invoke(p) as Boolean?
        11 -> (`$self` as ActivityFunction).invoke(p) as String?
        12 -> testRefreshNetwork(`$self` as Function1<Any?, Any?>, p)
        13 -> testRetryBoolean(`$self` as MappingFunction, p)
        else -> (`$self` as MappingFunction).invoke(p) as Uri?
    }

    override fun invoke(p: Any) {
        when (`$id`) {
            1 -> (p as Player.Listener).onPlayerError(`$self` as PlaybackException)
            else -> (p as Player.Listener).onMetadata(`$self` as Metadata)
        }
    }

    override fun call_2(p: Any?) = accept(p)

    override fun accept(p: Any?) {
        when (`$id`) {
            7 -> (`$self` as ExoMediaSourceFactory).invoke(p as VideoPlayerMedia)
            else -> (`$self` as ActivityFunction).invoke(p)
        }
    }
}
