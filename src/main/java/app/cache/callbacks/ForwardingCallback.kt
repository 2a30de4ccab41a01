package app.cache.callbacks

import qualarel.com.zumbacommons.extensions.handleValue
import qualarel.com.zumbacommons.extensions.mapValue
import app.actions.UnitAction
import app.handlers.TaskSuccessHandler
import app.lambdas.ValueHandler
import app.mappers.ValueMapper
import app.reactive.ValueConsumer
import app.reactive.legacy.LegacyAction
import app.reactive.legacy.LegacyFunction
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Function
import okhttp3.Call
import okhttp3.EventListener

/**
 * Each override casts target to one fixed type. Call only the method that matches the target this
 * instance was built with.
 * A media3 session-internal task merged into this class is not kept: media3 runs it inside its own
 * controller. Into RxJava use ForwardingCallback(..)::call_2.
 */
class ForwardingCallback(@JvmField val target: Any?, @JvmField val kind: Int) : LegacyFunction<Any, Any?>,
        ValueConsumer<Any?>, LegacyAction<Any?>, Function<Any, Any>,
        EventListener.Factory, OnSuccessListener<Any?> {

    override fun accept(input: Any?) {
        when (kind) {
            // Kind 2 needs a ValueHandler target. Every other kind needs a SwitchFunction.
            2 -> (target as ValueHandler).invoke(input)
            else -> (target as SwitchFunction).invoke(input)
        }
    }

    override fun apply(value: Any): Any {
        // The action's result must be Unit, or the cast fails.
        return (target as UnitAction).invoke(value) as Unit
    }

    override fun call(input: Any): Any? {
        return when (kind) {
            // Kind 0 expects the map from SwitchFunction kind 0. Unlisted kinds expect a List, or
            // null.
            0 -> (target as SwitchFunction)(input) as Map<*, *>?
            6 -> mapValue(target as ValueMapper, input)
            7 -> handleValue(target as UnitAction, input)
            else -> (target as SwitchFunction)(input) as List<*>?
        }
    }

    // Every call gets the same listener.
    override fun create(call: Call): EventListener = target as EventListener

    override fun onSuccess(input: Any?) {
        (target as TaskSuccessHandler).invoke(input)
    }

    override fun call_2(input: Any?) {
        val function = target as SwitchFunction
        // Every kind forwards the value to the wrapped function.
        when (kind) {
            3 -> function.invoke(input)
            5 -> function.invoke(input)
            8 -> function.invoke(input)
            else -> function.invoke(input)
        }
    }
}
