package app.playlist

import app.featureflags.FirebaseFeatureFlags
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import io.reactivex.functions.Function as ResultCallback
import qualarel.com.zumbacommons.extensions.callOnNextAndReturn
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Kind chooses how target is cast in perform and the one-argument call. apply and the two-argument
 * call ignore kind.
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : Func1<Any?, Any?>, OnCompleteListener<Boolean>,
    Action1<Any?>, Func2<Any?, Any?, Any?>, ResultCallback<Any?, Any?> {

    override fun apply(v: Any): Any? {
        val call = target as (Any?) -> Any?
        return call.invoke(v) as Boolean?
    }

    override fun call(v: Any?, second: Any?): Any? {
        return (target as (Any?, Any?) -> Any?).invoke(v, second) as Boolean?
    }

    override fun onComplete(task: Task<Boolean>) {
        val call = target as FirebaseFeatureFlags
        // A failed update is only logged. configUpdates emits only when the task succeeds with a
        // true result, so a false result notifies no one.
        if (!task.isSuccessful)
            call.logger.d("FeatureFlag", "Remote Config update failed", task.getException())
        else if (task.getResult())
            call.configUpdates.onNext(Unit)
    }

    override fun call_2(v: Any?) {
        when (kind) {
            5 -> (target as (Any?) -> Any?).invoke(v)
            6 -> (target as (Any?) -> Any?).invoke(v)
            // Kind 8 delivers through callOnNextAndReturn instead of invoking directly.
            8 -> callOnNextAndReturn(target as (Any?) -> Any?, v)
            10 -> {
                (target as (Any?) -> Any?).invoke(v)
            }
            12 -> (target as (Any?) -> Any?).invoke(v)
            // Only kind 14 expects a PasswordResetAction.
            14 -> (target as (Any?) -> Any?).invoke(v)
            else -> (target as (Any?) -> Any?).invoke(v)
        }
    }

    override fun call(v: Any?): Any? {
        when (kind) {
            0 -> return (target as (Any?) -> Any?).invoke(v) as Boolean?
            1 -> {
                (target as (Any?) -> Any?).invoke(v)
                // Kind 1 ignores the action's result and always reports true.
                return true
            }
            2 -> return (target as (Any?) -> Any?).invoke(v) as Int?
            3 -> return (target as (Any?) -> Any?).invoke(v) as Long?
            9 -> return (target as (Any?) -> Any?).invoke(v) as List<*>?
            11 -> return (target as (Any?) -> Any?).invoke(v) as Boolean?
            else -> return (target as (Any?) -> Any?).invoke(v) as Boolean?
        }
    }
}
