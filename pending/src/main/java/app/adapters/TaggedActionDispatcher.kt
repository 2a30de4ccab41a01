package app.adapters

import app.audiosession.MediaMapFunction
import app.callbacks2.PlayerControlAction
import qualarel.com.zumbacommons.extensions.returnObservable
import rx.Observable

/**
 * One adapter serves several callback interfaces. kind picks how target is cast in each call, so
 * target must match the kind it was built with.
 */
class TaggedActionDispatcher(val target: Any, val kind: Int) :
    Ec.b_2<Any?>, F0.n_2.a_2<Any?>, ea.o_2<Any?, Any?>, Ec.g_2<Any?, Any?> {

    override fun apply_2(numerator: Any): Any? = (target as MediaMapFunction).invoke(numerator)

    override fun call(it: Any?): Any? {
        when (kind) {
            4 -> return (target as MediaMapFunction).invoke(it) as Boolean?
            5 -> return (target as MediaMapFunction).invoke(it) as Boolean?
            else -> return returnObservable(target as Observable<*>, it)
        }
    }

    override fun invoke(result: Any?) {
        val controller = target as androidx.media3.session.l_2.c_2
        (result as C0.F_2.c_2).w(controller.a.B)
    }

    /**
     * Every kind other than 0 forwards to a PlayerControlAction.
     */
    override fun call_2(it: Any?) {
        when (kind) {
            0 -> (target as LoadingStateHandler).invoke(it)
            1 -> (target as PlayerControlAction).invoke(it)
            7 -> (target as PlayerControlAction).invoke(it)
            else -> (target as PlayerControlAction).invoke(it)
        }
    }
}
