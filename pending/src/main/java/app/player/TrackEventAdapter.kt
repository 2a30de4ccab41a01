/*
 * Forwards many callback interfaces, including a four-argument function and a session callback, to
 * target cast as each method expects. Only the one-argument call looks at variant; every other
 * method always uses one fixed target type. A target of the wrong type fails with
 * ClassCastException when that method is called.
 */
package app.player

import android.os.RemoteException
import app.auth.AuthResultHandler
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func3
import app.cache.functions.Func4
import app.callbacks.ItemPredicate
import app.callbacks.Transformer
import app.callbacks.ValueReceiver
import app.callbacks2.FunctionDispatcher
import app.json.InstanceFactory
import app.lists.ListCombiner
import player.MappingFunction
import app.playlist2.MiscMapper
import app.playlist2.ResultConsumer
import com.google.gson.JsonIOException
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.firebase.model.DeviceMeta

// [variant] selects which wrapped function [target] is called as.
class TrackEventAdapter(val target: Any, val variant: Int) : Func4<Any?, Any?, Any?, Any?, Any?>, androidx.media3.session.k_2.c_2, ItemPredicate, Func1<Any?, Any?>, Action1<Any?>, Transformer, Func3<Any?, Any?, Any?, Any?>, ValueReceiver, InstanceFactory {
    override fun accept(value: Any?) {
        (target as AuthResultHandler).invoke(value)
    }

    override fun apply(value: Any): Any {
        return (target as FunctionDispatcher).invoke(value) as Boolean
    }

    @Throws(RemoteException::class)
    override fun b(session: androidx.media3.session.f_2, index: Int) {
        // Passes target's c and the index unchanged to the session's w; a RemoteException
        // propagates, as declared.
        session.w((target as androidx.media3.session.k_2).c, index)
    }

    override fun call(value: Any?): Any? {
        return when (variant) {
            // Variants 3, 5 and 11 all use MiscMapper and differ only in the result cast; 8 uses
            // FunctionDispatcher; all others map to Music.
            3 -> (target as MiscMapper).invoke(value) as Int
            5 -> (target as MiscMapper).invoke(value) as rx.d_2<*>
            8 -> (target as FunctionDispatcher).invoke(value) as List<*>
            11 -> (target as MiscMapper).invoke(value) as DeviceMeta
            else -> (target as MappingFunction).invoke(value) as Music
        }
    }

    override fun call(first: Any?, second: Any?, third: Any?): Any? {
        return (target as ListCombiner).invoke(first, second, third) as List<*>
    }

    override fun call(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        // The four arguments pass through in order, and the result must be a Boolean.
        return (target as TrackMatcher).invoke(first, second, third, fourth) as Boolean
    }

    override fun run(value: Any?) {
        (target as ResultConsumer).invoke(value)
    }

    override fun create(): Any {
        // Never returns an instance; target must be a String and becomes the exception's message.
        throw JsonIOException(target as String)
    }

    override fun test(value: Any): Boolean {
        // Makes the same call as apply, and both need a Boolean result.
        return (target as FunctionDispatcher).invoke(value) as Boolean
    }
}
