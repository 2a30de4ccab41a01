package app.adapters

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.filters.ItemFilter
import app.handlers.EventHandler
import app.mappers.FloatMapper
import app.reactive.Condition
import app.reactive.ResultCallback

/**
 * Two media3 session-internal lambdas merged into this class (a session stub task and the library
 * session's recent-root request) are not kept: media3 keeps them package-private and no public API
 * names them.
 */
@Suppress("UNCHECKED_CAST")
class RemoteCallbackDelegate(
    val target: Any,
    val tag: Int,
) :
    Action1<Any?>, Func1<Any?, Any?>,
    io.reactivex.functions.Consumer<Any?>,
    ResultCallback, Condition {


    /** ResultCallback **/
    override fun apply(p0: Any): Any? {
        return (target as FloatMapper).invoke(p0)
    }

    /** Func1 **/
    override fun call(p0: Any?): Any? {
        return (target as ActionHandler).invoke(p0)
    }

    /** Condition **/
    override fun test(p0: Any): Boolean {
        return (target as ItemFilter).invoke(p0) as Boolean
    }

    override fun call_2(t: Any?) = accept(t)

    /** Action1 **/
    override fun accept(t: Any?) {
        // Tags 0, 6 and 7 run an ActionHandler. Any other tag goes to an EventHandler.
        when (tag) {
            0 -> (target as ActionHandler).invoke(t)
            6 -> (target as ActionHandler).invoke(t)
            7 -> (target as ActionHandler).invoke(t)
            else -> (target as EventHandler).invoke(t)
        }
    }
}
