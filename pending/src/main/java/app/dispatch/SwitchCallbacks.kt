/*
 * Lets one class serve several callback interfaces by casting [target] to the function type each
 * override expects and invoking it. Only call and call_2 switch on [kind].
 */
package app.dispatch

import actions.ActionLambda
import qualarel.com.zumbacommons.extensions.applyAction
import callbacks.CallbackLambda
import filters.FilterLambda
import lambdas.LambdaMapper
import listeners.TaskSuccessListener
import version.RemoteVersionSource

/** Callback adapters that forward to captured functions; the body is chosen by [kind]. */
class SwitchCallbacks(val target: Any?, val kind: Int) :
    Ec.b_2, Ec.g_2, ea.g_2, ea.o_2, Y9.v_2 {
    /**
     * Fetches from the source's configSource and hands the emitter to both the success listener
     * and the failure listener of the returned task. Nothing is returned here.
     */
    override fun a(emitter: na.a_2.a_3) { val source = target as RemoteVersionSource; val task = source.configSource.fetch(); val onSuccess = SwitchConsumer(emitter, 4); task.addOnSuccessListener(TaskSuccessListener(onSuccess, 9)); task.addOnFailureListener(SwitchFailureListener(emitter, 11)) }
    override fun accept(p: Any?) { (target as CallbackLambda).invoke(p) }
    override fun apply_2(p: Any?): Any? = (target as LambdaMapper).invoke(p)
    /**
     * Kind 1 casts to SwitchHandler, kind 5 goes through applyAction with an ActionLambda, and any
     * other kind casts to FilterLambda. A target of the wrong type throws ClassCastException.
     */
    override fun call(p: Any?): Any? = when (kind) { 1 -> (target as SwitchHandler).invoke(p); 5 -> applyAction(target as ActionLambda, p); else -> (target as FilterLambda).invoke(p) }
    override fun call_2(p: Any?) { val handler = target as SwitchHandler; when (kind) { 0, 3 -> handler.invoke(p); 7 -> handler.invoke(p); else -> handler.invoke(p) } }
}
