/*
 * Each interface method casts target and forwards its arguments. The unary call and the Predicate
 * go to a MapperFunction or SwitchFunction5. Three arguments go through combineValues with a
 * TripleFunction, and two strings go to a SessionIdMatcher. As an ObservableOnSubscribe, the
 * handler relays a CastSessionWrapper's states. Only the unary call and call_2 read kind, and g
 * ignores its arguments and throws a JsonIOException whose message is target.
 */
package app.playlist2

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.cache.functions.Func3
import app.cast.CastSessionWrapper
import app.playlist.ActionDispatcher
import app.ui2.VideoControlsPresenter
import app.view.callbacks.SwitchFunction5
import app.mediasession.SessionIdMatcher
import qualarel.com.zumbacommons.extensions.TripleFunction
import qualarel.com.zumbacommons.extensions.combineValues
import com.google.gson.JsonIOException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Predicate

/**
 * Same pattern as MultiCallbackHandler: target must be the class each method casts to, and kind
 * picks the behaviour.
 * Not kept (library internals, no caller in this app): invoke(...) (media3 player listener event) and onFailure(...) (credentials HiddenActivity's one-tap failure report).
 */
class ModalCallbackHandler(private val target:Any?, private val kind:Int) : Func1<Any?, Any>, ObservableOnSubscribe<Any?>,
    Action1<Any?>, Predicate<Any>, Func3<Any?, Any?, Any?, Any>, Func2<Any?, Any?, Any> {
    /**
     * The cast session states reach p0 until it is disposed.
     */
    override fun subscribe(p0: ObservableEmitter<Any?>) {
        // setDisposable ties the inner subscription to p0, so disposing the downstream observer
        // also unsubscribes from the state stream.
        val c = target as CastSessionWrapper
        // the wrapper's session listener (CastSessionWrapper.states) feeds p0
        p0.setDisposable(c.states().subscribe({ p0.onNext(it) }, { p0.onError(it) }))
    }

    /**
     * Kind 0 expects a List, 7 an Int and 10 a Boolean from a SwitchFunction5. Any other kind
     * expects a String, for example a MapperFunction(1) target applied to a Download.
     */
    override fun call(p0: Any?): Any {
        return if (kind == 0) {
            val c = target as MapperFunction
            c.invoke(p0) as List<*>
        } else if (kind == 7) {
            val c = target as MapperFunction
            c.invoke(p0) as Int
        } else if (kind == 10) {
            val c = target as SwitchFunction5
            c.invoke(p0) as Boolean
        } else {
            val c = target as MapperFunction
            c.invoke(p0) as String
        }
    }

    override fun call(p0: Any?, p1: Any?, p2: Any?): Any {
        val c = target as TripleFunction
        return combineValues(c, p0, p1, p2)
    }

    fun g(): Any {
        val c = target as String
        throw JsonIOException(c)
    }

    /**
     * The target must return a Boolean; MapperFunction(3), for instance, passes only Some options.
     */
    override fun test(p0: Any): Boolean {
        val c = target as MapperFunction
        return (c.invoke(p0) as Boolean)
    }

    /**
     * Kinds 2, 4 and 12 and the fallback all hand p0 to a SwitchFunction5. Kind 5 hands it to an
     * ActionDispatcher. Kind 8 ignores p0 and hides the controls.
     */
    override fun call_2(p0: Any?) {
        if (kind == 2) {
            val c = target as SwitchFunction5
            c.invoke(p0)
        } else if (kind == 4) {
            val c = target as SwitchFunction5
            c.invoke(p0)
        } else if (kind == 5) {
            val c = target as ActionDispatcher
            c.invoke(p0)
        } else if (kind == 8) {
            val c = target as VideoControlsPresenter
            c.setVisible(false)
        } else  if (kind == 12) {
            val c = target as SwitchFunction5
            c.invoke(p0)
        } else {
            val c = target as SwitchFunction5
            c.invoke(p0)
        }
    }

    /**
     * Both arguments must be Strings; a null or another type fails at the cast.
     */
    override fun call(p0: Any?, p1: Any?): Any {
        val c = target as SessionIdMatcher
        return (c.invoke(p0 as String, p1 as String))
    }
}
