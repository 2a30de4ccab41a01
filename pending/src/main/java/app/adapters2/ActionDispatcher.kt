package app.adapters2

import androidx.media3.session.z_2
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.media.ConnectionState
import app.media.ListenerCallback
import app.media.PlaybackParameters
import app.reactive.Consumer
import app.reactive.Mapper
import qualarel.com.zumbacommons.extensions.callAction

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerCallback.Listener, Func1, Action1, Mapper, Consumer {

    /**
     * accept and apply ignore classId. sent must be a Function1 or the cast throws
     * ClassCastException.
     */
    override fun accept(o: Any?) {
        (sent as Function1<Any?, Any?>).invoke(o)
    }

    override fun apply(value: Any): Any? {
        return (sent as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * classId 7 runs sent only for its side effect and returns the input unchanged. classId 14
     * goes through callAction. Every other id returns sent's result.
     */
    override fun call(o: Any?): Any? {
        when (classId) {
            1 -> return (sent as Function1<Any?, Any?>).invoke(o)
            3 -> return (sent as Function1<Any?, Any?>).invoke(o)
            7 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return o
            }
            14 -> return callAction(sent as Function1<Any?, Any?>, o)
            else -> return (sent as Function1<Any?, Any?>).invoke(o)
        }
    }

    /**
     * classId 0 expects PlaybackParameters and 4 expects z_2. Any other id casts sent to l_2.c_2,
     * so a sent of the wrong type throws here.
     */
    override fun invoke(o: Any?) {
        when (classId) {
            0 -> {
                val parameters = sent as PlaybackParameters
                (o as ConnectionState.Listener).onPlaybackParametersChanged(parameters)
                return
            }
            4 -> {
                val info = sent as z_2
                (o as ConnectionState.Listener).onStatusChanged(info.A)
                return
            }
            else -> {
                val sessionInfo = sent as androidx.media3.session.l_2.c_2
                (o as ConnectionState.Listener).onSessionInfoChanged(sessionInfo.a.r)
                return
            }
        }
    }

    override fun perform(o: Any?) {
        when (classId) {
            2 -> (sent as Function1<Any?, Any?>).invoke(o)
            8 -> (sent as Function1<Any?, Any?>).invoke(o)
            9 -> (sent as Function1<Any?, Any?>).invoke(o)
            10 -> (sent as Function1<Any?, Any?>).invoke(o)
            11 -> (sent as Function1<Any?, Any?>).invoke(o)
            12 -> (sent as Function1<Any?, Any?>).invoke(o)
            13 -> (sent as Function1<Any?, Any?>).invoke(o)
            else -> (sent as Function1<Any?, Any?>).invoke(o)
        }
    }
}
