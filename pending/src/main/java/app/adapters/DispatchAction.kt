package app.adapters

import android.os.RemoteException
import androidx.media3.common.PlaybackException
import app.audiosession.AudioSessionFunction
import app.optional.model.Maybe
import app.settings.SettingsFunction
import qualarel.com.zumbacommons.extensions.PairFunction
import qualarel.com.zumbacommons.extensions.applyPairFunction

/** Shared callback object; [kind] selects which callback runs against [target]. */
class DispatchAction(@JvmField val target: Any?, @JvmField val kind: Int) :
    Ec.g_2<Any?, Any?>,
    Ec.b_2<Any?>,
    androidx.media3.session.k_2.c_2,
    ea.o_2<Any, Any?>,
    F0.n_2.a_2<Any?> {

    /**
     * eventTime is dropped. The error becomes target with kind 7, so invoke takes its else branch
     * and passes the error, possibly null, to the listener.
     */
    constructor(eventTime: M0.b_2.a_2?, error: PlaybackException?) : this(error, 7)

    override fun apply_2(value: Any): Any? {
        val mapper = target as DispatchMapper
        // The mapper result must be a Maybe or null, or the cast throws.
        return mapper.invoke(value) as Maybe<*>?
    }

    @Throws(RemoteException::class)
    override fun b(session: androidx.media3.session.f_2, index: Int) {
        session.V0((target as androidx.media3.session.k_2).c, index)
    }

    /**
     * Every kind except 12 forwards to DispatchMapper and discards the result.
     */
    override fun call_2(value: Any?) {
        when (kind) {
            1 -> {
                (target as DispatchMapper).invoke(value)
            }
            8 -> {
                (target as DispatchMapper).invoke(value)
            }
            9 -> {
                (target as DispatchMapper).invoke(value)
            }
            12 -> {
                (target as SettingsFunction).invoke(value)
            }
            else -> {
                (target as DispatchMapper).invoke(value)
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            6 -> {
                val componentListener = target as L0.M_2.b_2
                (listener as C0.F_2.c_2).J(componentListener.`this$0`.L)
            }
            else -> {
                val error = target as PlaybackException?
                (listener as M0.b_2).h(error)
            }
        }
    }

    /**
     * kind 2 expects a Unit result from the mapper, and kind 3 expects a Boolean from
     * AudioSessionFunction. Any other type throws.
     */
    override fun call(value: Any?): Any? {
        return when (kind) {
            0 -> (target as DispatchMapper).invoke(value) as Boolean?
            2 -> (target as DispatchMapper).invoke(value) as Unit?
            3 -> (target as AudioSessionFunction).invoke(value) as Boolean?
            10 -> applyPairFunction(target as PairFunction, value)
            else -> (target as PairFunction).invoke(value) as Pair<*, *>?
        }
    }
}
