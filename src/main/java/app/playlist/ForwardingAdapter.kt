package app.playlist

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.dialog.DialogActionHandler
import app.dispatch.SwitchHandler
import io.reactivex.functions.Function as Transform

/** Builds a request from a value (any (Any?) -> Any?). */
private typealias RequestFactory = (Any?) -> Any?

/** Handles a result (any (Any?) -> Any? callback). */
private typealias ResultHandler = (Any?) -> Any?

/** Combines two values into one (any (Any?, Any?) -> Any?). */
private typealias PairCombiner = (Any?, Any?) -> Any?

/**
 * One adapter behind several callback interfaces. kind picks the cast for call and receive; the
 * other methods ignore kind. A target of the wrong type for its kind throws ClassCastException
 * when called.
 * The media3 session callback b(controller, state) (target k_2) is not kept: it named library internals with no public counterpart, and nothing in this app calls it.
 * The listener event invoke(listener) (each connection-state listener gets the ServiceConfig's settings) is not kept:
 * ServiceConfig and ConnectionState are not part of this app.
 */
class ForwardingAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) :
    Func1<Any?, Any?>, Action1<Any?>, Transform<Any, Any?>, Func2<Any?, Any?, Any?> {

    /**
     * Kinds 0, 10 and 11 all expect an IdEqualsPredicate. Any kind not listed falls back to
     * DialogActionHandler.
     */
    override fun call(t: Any?): Any? = when (kind) {
        0 -> (target as IdEqualsPredicate).invoke(t)
        7 -> (target as RequestFactory).invoke(t)
        10 -> (target as IdEqualsPredicate).invoke(t)
        11 -> (target as IdEqualsPredicate).invoke(t)
        else -> (target as DialogActionHandler).invoke(t)
    }

    override fun call_2(t: Any?) {
        when (kind) {
            1 -> (target as DialogActionHandler).invoke(t)
            6 -> (target as DialogActionHandler).invoke(t)
            8 -> (target as ResultHandler).invoke(t)
            12 -> (target as ResultHandler).invoke(t)
            13 -> (target as DialogActionHandler).invoke(t)
            14 -> (target as SwitchHandler).invoke(t)
            else -> (target as DialogActionHandler).invoke(t)
        }
    }

    override fun apply(t: Any): Any? = (target as SwitchHandler).invoke(t)

    override fun call(t1: Any?, t2: Any?): Any? = (target as PairCombiner).invoke(t1, t2)
}
