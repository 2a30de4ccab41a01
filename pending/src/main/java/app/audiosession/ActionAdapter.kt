package app.audiosession

import androidx.media3.session.l_2
import androidx.media3.session.r_2
import androidx.media3.session.t_2
import androidx.media3.session.z_2

import qualarel.com.zumbacommons.extensions.applyFunction

import home.HomeTitleFormatter
import lambdas.ConditionLambdas
import listeners.ListenerRegistry
import playerapi.PlayerEvents
import rxcallbacks.Action
import rxcallbacks.Combiner
import rxcallbacks.Selector
import streamfunctions.Condition
import streamfunctions.Mapper

import zumba.com.syncplay.api.model.Chapter
import zumba.com.syncplay.api.model.Playlist

/**
 * One object serves several callback interfaces. The interface the caller uses picks the method,
 * and kind matters only inside invoke(o) and call(o).
 */
class ActionAdapter(val payload: Any?, val kind: Int) :
    Action<Any?>,
    ListenerRegistry.Event<Any?>,
    t_2.g_2,
    Mapper<Any?, Any?>,
    Condition<Any?>,
    Combiner<Any?, Any?, Any?> {

    override fun apply(o: Any?): Any? {
        return applyFunction(this.payload as SessionActionFunction, o)
    }

    override fun c(d: r_2.d_2) {
        (this.payload as t_2).g.p.A0()
    }

    override fun call(t1: Any?, t2: Any?): Any? {
        // A formatter result that is not a String throws ClassCastException.
        return (this.payload as HomeTitleFormatter).invoke(t1, t2) as String?
    }

    override fun invoke(o: Any?) {
        // Kind 5 reports the session value. Every other kind reports the connection.
        when (this.kind) {
            5 -> {
                val session = this.payload as z_2
                (o as PlayerEvents.Listener).onSessionValueChanged(session.r)
            }
            else -> {
                val controllerInfo = this.payload as l_2.c_2
                (o as PlayerEvents.Listener).onConnectionChanged(controllerInfo.a.g)
            }
        }
    }

    override fun test(o: Any?): Boolean {
        // The wrapped function must return a non-null Boolean, or the cast throws.
        return (this.payload as SessionActionFunction).invoke(o) as Boolean
    }

    override fun call(o: Any?) {
        when (this.kind) {
            // Kind 19 runs ConditionLambdas and any other kind runs SessionActionFunction. The
            // result is discarded.
            19 -> (this.payload as ConditionLambdas).invoke(o)
            else -> (this.payload as SessionActionFunction).invoke(o)
        }
    }
}

// Selector form of the adapter: returns the wrapped lambda's result.
class SelectorAdapter(val payload: Any?, val kind: Int) : Selector<Any?, Any?> {

    /**
     * Each branch only checks the result's type and returns it unchanged.
     */
    override fun call(o: Any?): Any? {
        return when (this.kind) {
            2 -> (this.payload as ConditionLambdas).invoke(o) as Boolean?
            3 -> (this.payload as SessionActionFunction).invoke(o) as Boolean?
            10 -> (this.payload as ConditionLambdas).invoke(o) as Boolean?
            13 -> (this.payload as SessionActionFunction).invoke(o) as Playlist?
            14 -> (this.payload as SessionActionFunction).invoke(o) as Chapter?
            else -> (this.payload as ConditionLambdas).invoke(o) as Boolean?
        }
    }
}
