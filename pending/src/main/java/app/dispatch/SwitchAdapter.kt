package app.dispatch

import qualarel.com.zumbacommons.extensions.Observables
import qualarel.com.zumbacommons.extensions.invokeToObservable
import lambdas.LambdaFunction
import offline.DownloadsSource

/** Adapts captured functions to the callback interfaces; the body is chosen by [kind]. */
class SwitchAdapter(val target: Any?, val kind: Int) : Ec.g_2, Ec.b_2, ea.o_2 {
    /**
     * Kind 10 forwards to LambdaFunction; every other kind goes to SwitchFunction.
     */
    override fun apply_2(p: Any?): Any? = when (kind) { 10 -> (target as LambdaFunction).invoke(p); else -> (target as SwitchFunction).invoke(p) }
    /**
     * Kind 3 emits the whole list as one value, then completes.
     */
    override fun call_2(p: Any?) { when (kind) { 2 -> (target as SwitchFunction).invoke(p); 3 -> { val emitter = target as DownloadsSource.Emitter; val downloads = p as List<*>; emitter.onNext(downloads); emitter.complete() }; 5 -> (target as SwitchFunction).invoke(p); else -> Observables.emitFrom(target as Function0<*>, p as rx.c_2) } }
    /**
     * Kinds not listed, including 13, fall through to SwitchFunction.
     */
    override fun call(p: Any?): Any? = when (kind) { 0 -> (target as SwitchFunction).invoke(p); 1 -> (target as LambdaFunction).invoke(p); 4 -> (target as LambdaFunction).invoke(p); 6 -> (target as LambdaFunction).invoke(p); 8 -> invokeToObservable(target as LambdaFunction, p); 9 -> (target as SwitchFunction).invoke(p); 11 -> (target as SwitchTransform).invoke(p); 13 -> (target as SwitchFunction).invoke(p); else -> (target as SwitchFunction).invoke(p) }
}
