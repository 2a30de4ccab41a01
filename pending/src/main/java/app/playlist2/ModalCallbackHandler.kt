package app.playlist2

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.cache.functions.Func3
import app.cast.CastSessionHolder
import app.cast.CastSessionWrapper
import app.playlist.ActionDispatcher
import app.ui2.VideoControlsPresenter
import app.view.callbacks.SwitchFunction5
import androidx.credentials.playservices.HiddenActivity
import androidx.media3.session.z_2
import app.mediasession.SessionIdMatcher
import qualarel.com.zumbacommons.extensions.TripleFunction
import qualarel.com.zumbacommons.extensions.combineValues
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.JsonIOException

/**
 * Same pattern as MultiCallbackHandler: target must be the class each method casts to, and kind
 * picks the behaviour.
 */
class ModalCallbackHandler(private val target:Any?, private val kind:Int) : Func1, Y9.n_2, Action1, F0.n_2.a_2, ea.p_2, OnFailureListener, Func3, j8.i_2, Func2 {
    /**
     * The listener shares the wrapper's logger and is stored on p0 through CastSessionHolder. It
     * is registered on sessionStatus only when that is non-null.
     */
    override fun a(p0: ma.A_2.a_2) {
        val c = target as CastSessionWrapper
        val listener = CastSessionWrapper.CastSessionListener(p0, c.logger)
        val delegate = CastSessionHolder(c, listener)
        fa.d_2.set(p0, fa.b_2(delegate))
        c.sessionStatus?.a(listener, S4.j_2::class.java)
    }

    /**
     * Kind 0 expects a List, 7 an Int, and 10 a Boolean from SwitchFunction5. Every other kind
     * expects a String from MapperFunction.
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

    /**
     * Never returns; always throws JsonIOException with target as the message.
     */
    override fun g(): Any {
        val c = target as String
        throw JsonIOException(c)
    }

    override fun invoke(p0: Any?) {
        val c = target as z_2
        (p0 as C0.F_2.c_2).J(c.M)
    }

    override fun onFailure(p0: Exception) {
        val c = target as HiddenActivity
        // Non-ApiException failures and unlisted status codes both report CREATE_UNKNOWN.
        val errorName = if (p0 is ApiException
            && Y.a_2.a.contains(p0.statusCode)) {
            "CREATE_INTERRUPTED"
        } else {
            "CREATE_UNKNOWN"
        }
        // Throws NullPointerException if c.a is null.
        c.a(c.a!!, errorName, "During save password, found password failure response from one tap " + p0.message)
    }

    override fun test(p0: Any): Boolean {
        val c = target as MapperFunction
        return (c.invoke(p0) as Boolean)
    }

    /**
     * Kind 5 goes to ActionDispatcher, and kind 8 ignores p0 and hides the controls. All other
     * kinds pass p0 to SwitchFunction5.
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
     * The matcher's result must be a Boolean, or the cast throws.
     */
    override fun call(p0: Any?, p1: Any?): Any {
        val c = target as SessionIdMatcher
        return (c.invoke(p0, p1) as Boolean)
    }
}
