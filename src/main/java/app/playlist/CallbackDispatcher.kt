/*
 * Adapts one captured function to several callback interfaces, casting target to the role the
 * entry point or kind needs and passing the input on. apply and the two-argument call ignore kind,
 * while call_2 and the one-argument call choose the target's type by kind. onComplete always
 * treats target as the feature-flags holder.
 */
package app.playlist

import app.featureflags.FeatureFlagsHolder
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.callbacks.ResultCallback
import app.combine.Func2Holder
import app.mappers.ConvertFunction
import app.mappers.SetupAction
import app.password.PasswordResetAction
import qualarel.com.zumbacommons.extensions.deliverOnNext
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// The captured functions, by the role each kind gives them.
private typealias MiscPredicateFunction = (Any?) -> Any?
private typealias PlaylistFilter = (Any?) -> Any?

class CallbackDispatcher(val target: Any?, val kind: Int) : Func1<Any?, Any?>, OnCompleteListener<Boolean>,
    Action1<Any?>, Func2<Any?, Any?, Any?>, ResultCallback<Any?, Any?> {

    override fun apply(v: Any): Any? {
        val call = target as MiscPredicateFunction
        // The result is cast to Boolean?, so a non-Boolean return throws ClassCastException.
        return call.invoke(v) as Boolean?
    }

    override fun call(v: Any?, second: Any?): Any? {
        return (target as Func2Holder).invoke(v, second) as Boolean?
    }

    override fun onComplete(task: Task<Boolean>) {
        val call = target as FeatureFlagsHolder
        // A failed task is only logged; a successful one emits Unit on configUpdates only when its
        // result is true, so a false result emits nothing.
        if (!task.isSuccessful)
            call.logger.d("FeatureFlag", "Remote Config update failed", task.getException())
        else if (task.getResult())
            call.configUpdates.onNext(Unit)
    }

    override fun call_2(v: Any?) {
        when (kind) {
            5 -> (target as SetupAction).invoke(v)
            6 -> (target as SetupAction).invoke(v)
            // Only kind 8 goes through deliverOnNext and only kind 14 uses a PasswordResetAction;
            // all other kinds invoke the SetupAction directly.
            8 -> deliverOnNext(target as SetupAction, v)
            10 -> {
                (target as SetupAction).invoke(v)
            }
            12 -> (target as SetupAction).invoke(v)
            14 -> (target as PasswordResetAction).invoke(v)
            else -> (target as SetupAction).invoke(v)
        }
    }

    override fun call(v: Any?): Any? {
        when (kind) {
            0 -> return (target as PlaylistFilter).invoke(v) as Boolean?
            1 -> {
                (target as SetupAction).invoke(v)
                // true is returned whatever the action itself returns.
                return true
            }
            2 -> return (target as ConvertFunction).invoke(v) as Int?
            3 -> return (target as SetupAction).invoke(v) as Long?
            9 -> return (target as SetupAction).invoke(v) as List<*>?
            11 -> return (target as MiscPredicateFunction).invoke(v) as Boolean?
            else -> return (target as MiscPredicateFunction).invoke(v) as Boolean?
        }
    }
}
