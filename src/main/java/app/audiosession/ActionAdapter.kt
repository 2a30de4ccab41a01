package app.audiosession

import qualarel.com.zumbacommons.extensions.applyFunction

import home.HomeTitleFormatter
import lambdas.ConditionLambdas
import rx.functions.Action1 as Action
import rx.functions.Func2 as Combiner
import rx.functions.Func1 as Selector
import io.reactivex.functions.Predicate as Condition
import io.reactivex.functions.Function as Mapper

import zumba.com.syncplay.api.model.Chapter
import zumba.com.syncplay.api.model.Playlist

/**
 * One object serves several callback interfaces. The interface the caller uses picks the method,
 * and kind matters only inside call(o).
 * Not kept: two media3-internal lambdas merged in here (a session task and a controller listener
 * event with its two kinds), which media3 runs inside its own classes; no caller builds those.
 */
class ActionAdapter(val payload: Any?, val kind: Int) :
    Action<Any?>,
    Mapper<Any, Any?>,
    Condition<Any>,
    Combiner<Any?, Any?, Any?> {

    override fun apply(o: Any): Any? {
        return applyFunction(this.payload as SessionActionFunction, o)
    }

    override fun call(t1: Any?, t2: Any?): Any? {
        // A formatter result that is not a String throws ClassCastException.
        return (this.payload as HomeTitleFormatter).invoke(t1, t2) as String?
    }

    override fun test(o: Any): Boolean {
        // The wrapped function must return a non-null Boolean, or the cast throws.
        return (this.payload as SessionActionFunction).invoke(o) as Boolean
    }

    override fun call(o: Any?) {
        when (this.kind) {
            // Kind 19 runs ConditionLambdas and any other kind runs SessionActionFunction. The
            // result is discarded.
            19 -> (this.payload as ConditionLambdas).invoke(o)
            else -> (this.payload as SessionActionFunction).invoke(o)
        }
    }
}

// Selector form of the adapter: returns the wrapped lambda's result.
class SelectorAdapter(val payload: Any?, val kind: Int) : Selector<Any?, Any?> {

    /**
     * Each branch only checks the result's type and returns it unchanged.
     */
    override fun call(o: Any?): Any? {
        return when (this.kind) {
            2 -> (this.payload as ConditionLambdas).invoke(o) as Boolean?
            3 -> (this.payload as SessionActionFunction).invoke(o) as Boolean?
            10 -> (this.payload as ConditionLambdas).invoke(o) as Boolean?
            13 -> (this.payload as SessionActionFunction).invoke(o) as Playlist?
            14 -> (this.payload as SessionActionFunction).invoke(o) as Chapter?
            else -> (this.payload as ConditionLambdas).invoke(o) as Boolean?
        }
    }
}
