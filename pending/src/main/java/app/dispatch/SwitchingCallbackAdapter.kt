/*
 * Adapts a target to Func1, Action1, ResultCallback and Consumer, forwarding each call with its
 * single argument. accept and apply always use a DispatchFunction: accept drops its result and
 * apply returns it. call and perform choose the target type and result cast by kind. Any kind not
 * named in call falls to the else branch, where the target is treated as a SelectorFunction
 * returning Long.
 */
package app.dispatch

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.dialogs.InfoDialog
import app.dispatch2.Consumer
import app.dispatch2.ResultCallback
import app.screens.DispatchFunction
import app.subscription.SubscriptionFunction

/** Forwards each callback to [target]; [kind] selects which call is made. */
class SwitchingCallbackAdapter(
    val target: Any,
    val kind: Int,
) : Func1, Action1, ResultCallback, Consumer {
    override fun accept(o: Any?) {
        val cb = target as DispatchFunction
        cb.invoke(o)
    }

    override fun apply(o: Any?): Any? {
        val cb = target as DispatchFunction
        return cb.invoke(o)
    }

    override fun call(o: Any?): Any? = when (kind) {
        0, 1, 2 -> {
            val cb = target as SelectorFunction
            cb.invoke(o) as Boolean
        }
        4 -> {
            val cb = target as DispatchFunction
            cb.invoke(o) as rx.d_2
        }
        7 -> {
            val cb = target as SelectorFunction
            cb.invoke(o) as Int
        }
        11 -> {
            val cb = target as DispatchFunction
            cb.invoke(o) as Long
        }
        else -> {
            val cb = target as SelectorFunction
            cb.invoke(o) as Long
        }
    }

    /**
     * Results are discarded; the else branch ignores o and only dismisses an InfoDialog target.
     */
    override fun perform(o: Any?) {
        when (kind) {
            3 -> {
                val cb = target as DispatchFunction
                cb.invoke(o)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = target as (Any?) -> Any?
                predicate(o)
            }
            8 -> {
                val cb = target as SubscriptionFunction
                cb.invoke(o)
            }
            else -> {
                val cb = target as InfoDialog
                cb.dismiss()
            }
        }
    }
}
