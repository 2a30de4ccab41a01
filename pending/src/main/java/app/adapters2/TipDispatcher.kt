package app.adapters2

import androidx.media3.session.z_2
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.media.ConnectionState
import app.media.ListenerCallback
import app.reactive.Consumer
import app.reactive.Mapper
import app.reactive.Predicate
import qualarel.com.zumbacommons.extensions.applyFirstValueFlatMap
import qualarel.com.zumbacommons.extensions.applyResponseOrCache

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class TipDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerCallback.Listener, Action1, Predicate, Func1, Func2, Consumer, Mapper {

    override fun accept(o: Any?) {
        (sent as Function1<Any?, Any?>).invoke(o)
    }

    override fun apply(value: Any): Any? {
        return (sent as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * The two-argument call ignores classId. sent must be a Function2.
     */
    override fun call(o: Any?, o1: Any?): Any? {
        return (sent as Function2<Any?, Any?, Any?>).invoke(o, o1)
    }

    /**
     * classId 0 reports the session state. Every other id treats sent as z_2 and reports E and F
     * together.
     */
    override fun invoke(o: Any?) {
        when (classId) {
            0 -> {
                val state = sent as SessionState
                (o as ConnectionState.Listener).onSessionStateChanged(state.currentState)
                return
            }
            else -> {
                val info = sent as z_2
                (o as ConnectionState.Listener).onDeviceStateChanged(info.E, info.F)
                return
            }
        }
    }

    /**
     * sent's result is cast to Boolean, so a non-Boolean result throws.
     */
    override fun test(value: Any): Boolean {
        return (sent as Function1<Any?, Any?>).invoke(value) as Boolean
    }

    override fun call(o: Any?): Any? {
        when (classId) {
            4 -> return (sent as Function1<Any?, Any?>).invoke(o)
            5 -> return (sent as Function1<Any?, Any?>).invoke(o)
            8 -> return (sent as Function1<Any?, Any?>).invoke(o)
            9 -> return applyFirstValueFlatMap(sent as Function1<Any?, Any?>, o)
            else -> return applyResponseOrCache(sent as Function1<Any?, Any?>, o)
        }
    }

    override fun perform(o: Any?) {
        // The cast runs before the switch, so a sent that is not a Function1 fails for every
        // classId.
        val function = sent as Function1<Any?, Any?>
        when (classId) {
            1 -> {
                function.invoke(o)
                return
            }
            6 -> {
                function.invoke(o)
                return
            }
            else -> {
                function.invoke(o)
                return
            }
        }
    }
}
