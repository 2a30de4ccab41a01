/*
 * Adapts one stored target to several callback interfaces. Each override casts target to the type
 * that callback needs and forwards the value to it. The kind number picks the branch in call_2 and
 * call, and the other overrides ignore it. A target that does not match the interface being called
 * throws a ClassCastException.
 */
package app.dispatch

import qualarel.com.zumbacommons.extensions.ObservableProvider
import qualarel.com.zumbacommons.extensions.provideObservable
import com.google.android.gms.tasks.OnSuccessListener
import app.dispatch.MappingFunction
import models.MappedItem
import presenters.PlaybackPresenter

class CallbackAdapter(val target: Any?, val kind: Int) :
    Ec.g_2<Any?, Any?>,
    Ec.b_2<Any?>,
    androidx.media3.session.x_2.e_2,
    ea.o_2<Any?, Any?>,
    F0.n_2.a_2<Any?>,
    ea.p_2<Any?>,
    OnSuccessListener<Any?> {

    /**
     * The mapping result is cast to MappedItem, so the function has to return one.
     */
    override fun apply_2(value: Any?): Any? {
        val function = target as MappingFunction
        return function.invoke(value) as MappedItem
    }

    override fun call_2(value: Any?) {
        when (kind) {
            1 -> (target as ObservableFunction).invoke(value)
            // Kind 5 ignores the value and pushes false into the presenter's loading stream. Every
            // other kind passes the value to the function.
            5 -> (target as PlaybackPresenter).viewState.loading.onNext(false)
            6 -> (target as ObservableFunction).invoke(value)
            11 -> (target as ObservableFunction).invoke(value)
            else -> (target as ObservableFunction).invoke(value)
        }
    }

    override fun e(
        session: androidx.media3.session.s_2,
        controller: androidx.media3.session.r_2.d_2,
        index: Int
    ): Any? =
        session.k(controller, com.google.common.collect.g_2.T(target as C0.z_2))

    override fun invoke(listener: Any?) {
        val parameters = target as L0.q0_2
        (listener as C0.F_2.c_2).t(parameters.e)
    }

    override fun onSuccess(result: Any?) {
        (target as d7.d_2).a((result as S6.a_2).b())
    }

    /**
     * The function's result is cast to Boolean, so a function that returns anything else throws
     * here.
     */
    override fun test(value: Any?): Boolean {
        val function = target as MappingFunction
        return function.invoke(value) as Boolean
    }

    override fun call(value: Any?): Any? {
        return when (kind) {
            0 -> (target as ObservableFunction).invoke(value) as rx.d_2<*>
            8 -> (target as ObservableFunction).invoke(value) as rx.d_2<*>
            // Kind 10 hands target and value to provideObservable. The other kinds cast the
            // function's result to rx.d_2<*>.
            10 -> provideObservable(target as ObservableProvider, value)
            else -> (target as ObservableFunction).invoke(value) as rx.d_2<*>
        }
    }
}
