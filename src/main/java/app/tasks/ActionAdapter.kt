/*
 * One adapter class serving listener, mapper, function, action and consumer interfaces: target is
 * the object each callback acts on, and type picks the branch where several uses share one method.
 * Most branches cast target to a handler or mapper and forward the argument. The call method's
 * type 7 builds a read of stored media plays. The default branch of call_2 slides a view down by
 * its height before signalling an observer. A target of the wrong runtime type throws
 * ClassCastException.
 */
package app.tasks

import actions.Action
import actions.Func
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.mediaplay.MediaPlaySyncer
import qualarel.com.zumbacommons.extensions.Observables
import qualarel.com.zumbacommons.extensions.Transformer
import qualarel.com.zumbacommons.extensions.callEventHandler
import qualarel.com.zumbacommons.extensions.callTransformer
import qualarel.com.zumbacommons.extensions.onErrorCall
import qualarel.com.zumbacommons.extensions.onSuccessCall
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toResponseOrError
import events.EventHandler
import mapping.ValueMapper
import reactive.Consumer
import reactive.Mapper
import retrofit2.Response
import videoscreen.VideoEventHandler

@Suppress("UNCHECKED_CAST")
class ActionAdapter(@JvmField val target: Any?, @JvmField val type: Int) :
    ListenerSet.Event<Any?>, Mapper<Any?, Any?>, Func<Any?, Any?>, Action<Any?>, Consumer<Any?> {

    override fun accept(o: Any?) {
        (target as EventHandler).invoke(o)
    }

    override fun apply(o: Any): Any? = (target as Function1<Any?, Any?>).invoke(o)

    /**
     * Types not listed here treat target as an rx Observable and return it limited to its first
     * item.
     */
    override fun call(o: Any?): Any? = when (type) {
        // Types 2 and 3 expect a Boolean result and type 6 expects a Response; any other non-null
        // result throws ClassCastException.
        2 -> (target as ValueMapper).invoke(o) as Boolean?
        3 -> (target as ValueMapper).invoke(o) as Boolean?
        6 -> (target as ValueMapper).invoke(o) as Response<*>?
        7 -> {
            val api = target as MediaPlaySyncer
            // The stored plays are read on the api's scheduler. Only successful reads are passed on.
            val observable = Observables.asEmitter({ api.mediaPlaysDbDao.getAll() })
                .toResponseOrError()
                .onErrorCall { }
                .onSuccessCall { }
                .subscribeOn(api.networkScheduler)
            observable.onlySuccess()
        }
        8 -> callTransformer(target as Transformer, o)
        9 -> callEventHandler(target as EventHandler, o)
        else -> (target as rx.Observable<*>).take(1)
    }

    /**
     * Sends the player's current media metadata to the listener passed in.
     */
    override fun invoke(o: Any) {
        val session = target as Player
        (o as Player.Listener).onMediaMetadataChanged(session.mediaMetadata)
    }

    /**
     * Types 4, 5 and 11 forward o to their handler. Every other type treats target as a View and o
     * as an observer.
     */
    override fun call_2(o: Any?) {
        when (type) {
            4 -> {
                val handler = target as VideoEventHandler
                handler.invoke(o)
            }
            5 -> (target as EventHandler).invoke(o)
            11 -> (target as EventHandler).invoke(o)
            else -> {
                val view = target as View
                val emitter = o as rx.Observer<Unit>?
                if (view.height > 0) {
                    // If o is null, this throws NullPointerException before the view moves.
                    emitter!!
                    view.translationY = view.height.toFloat()
                    emitter.onNext(Unit)
                } else {
                    // Not laid out yet: move the view once it has a height
                    view.post {
                        view.translationY = view.height.toFloat()
                        emitter!!.onNext(Unit)
                    }
                }
            }
        }
    }
}
