/*
 * Bridges captured functions into Func1, Action1 and RxJava 2's Function by casting [target]
 * according to [kind]. Each kind value fixes both the cast and the method that is expected to be
 * called.
 */
package app.dispatch

import qualarel.com.zumbacommons.extensions.invokeToObservable
import lambdas.LambdaFunction
import app.cache.functions.Action1
import app.cache.functions.Func1
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function

/** Adapts captured functions to the callback interfaces; the body is chosen by [kind]. */
@Suppress("UNCHECKED_CAST")
class SwitchAdapter(val target: Any?, val kind: Int) : Func1<Any?, Any?>, Action1<Any?>, Function<Any?, Any?> {
    override fun apply(p: Any): Any? = when (kind) { 10 -> (target as LambdaFunction).invoke(p); else -> (target as SwitchFunction).invoke(p) }
    /**
     * Kind 3 pushes the whole list as a single item into the RxJava 2 emitter held in target and
     * then completes it. The default branch swaps the roles: the argument is an RxJava 1 emitter,
     * and target is a no-argument function whose result is emitted once before onCompleted.
     */
    override fun call_2(p: Any?) { when (kind) { 2 -> (target as SwitchFunction).invoke(p); 3 -> { val emitter = target as ObservableEmitter<Any?>; val downloads = p as List<*>; emitter.onNext(downloads); emitter.onComplete() }; 5 -> (target as SwitchFunction).invoke(p); else -> { val emitter = p as rx.Emitter<Any?>; emitter.onNext((target as () -> Any?).invoke()); emitter.onCompleted() } } }
    /**
     * Kinds 0, 9 and 13, and any unlisted value, all run SwitchFunction. Kinds 1, 4 and 6 call
     * LambdaFunction directly, while kind 8 wraps it through invokeToObservable.
     */
    override fun call(p: Any?): Any? = when (kind) { 0 -> (target as SwitchFunction).invoke(p); 1 -> (target as LambdaFunction).invoke(p); 4 -> (target as LambdaFunction).invoke(p); 6 -> (target as LambdaFunction).invoke(p); 8 -> invokeToObservable(target as LambdaFunction, p); 9 -> (target as SwitchFunction).invoke(p); 11 -> (target as SwitchTransform).invoke(p); 13 -> (target as SwitchFunction).invoke(p); else -> (target as SwitchFunction).invoke(p) }
}
