/*
 * Adapts one stored target to several callback interfaces. Each method casts target to the one
 * type it expects and forwards its argument. Where a method has more than one behaviour, kind
 * chooses which runs. Target and kind are fixed at construction, so the caller must pair them with
 * the interface method it will call; a mismatch fails at the cast with a ClassCastException.
 */
package app.playlist2

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.playlist.FunctionRouterA
import app.player.ui2.VideoSetupCallback
import app.streams.ObservableProvider
import androidx.credentials.playservices.HiddenActivity
import androidx.media3.session.z_2
import qualarel.com.zumbacommons.extensions.forwardValue
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import zumba.com.syncplay.view.quicktips.PlaylistFragment

class MultiCallbackHandler(private val target:Any?, private val kind:Int) :Func1, Action1, F0.n_2.a_2, ea.o_2, OnFailureListener, z7.a_2.a_3, ea.g_2 {

    /**
     * eventTime and timestamp are not stored; the handler gets kind 4, which matches no explicit
     * branch in any method and so takes each method's fallback.
     */
    constructor(eventTime: M0.b_2.a_2, target: Any?, timestamp: Long) : this(target, 4)

    override fun accept(p0: Any?) {
        val c = target as VideoSetupCallback
        c.invoke(p0)
    }

    override fun apply_2(p0: Any): Any {
        val c = target as FunctionRouterA
        return (c.invoke(p0) as String)
    }

    override fun c(p0: z7.b_2) {
        AnalyticsDeferredProxy.a(target as AnalyticsDeferredProxy, p0)
    }

    /**
     * Kinds 0, 5, 6, 7, 9, 14 and 15 pick the target type and the result cast. Any other kind, for
     * example 4 from the secondary constructor, reaches the last branch and expects a
     * FunctionRouterA that returns a Float.
     */
    override fun call(p0: Any?): Any {
        if (kind == 0) {
            val c = target as FunctionRouterA
            return ( c.invoke(p0) as List<*>)
        } else if (kind == 5) {
            val c = target as FunctionRouterA
            return (c.invoke(p0) as Boolean)
        } else if (kind == 6) {
            val c = target as FunctionRouterA
            return ( c.invoke(p0) as String)
        } else if (kind == 7) {
            val c = target as VideoSetupCallback
            return (c.invoke(p0) as rx.Observable<*>)
        } else if (kind == 9) {
            val c = target as VideoSetupCallback
            return ( c.invoke(p0) as List<*>)
        } else if (kind == 14) {
            val c = target as ObservableProvider
            return (c.invoke(p0) as rx.Observable<*>)
        } else if (kind == 15) {
            val c = target as FunctionRouterA
            return ( c.invoke(p0) as rx.Observable<*>)
        }
        val c = target as FunctionRouterA
        return (c.invoke(p0) as Float)
    }

    override fun invoke(p0: Any?) {
        if (kind == 2) {
            val c = target as z_2
            val s = p0 as C0.F_2.c_2
            s.q(c.Q)
        } else {
            p0 as M0.b_2
        }
    }

    override fun onFailure(p0: Exception) {
        val c = target as HiddenActivity
        // Only an ApiException whose statusCode is in Y.a_2.a counts as interrupted; every other
        // exception, ApiException or not, is reported as CREATE_UNKNOWN.
        val errorName = if (p0 is ApiException
            && Y.a_2.a.contains(p0.statusCode)
        ) {
            "CREATE_INTERRUPTED"
        } else {
            "CREATE_UNKNOWN"
        }
        // c.a must already be set when the failure arrives, because the !! throws a
        // NullPointerException otherwise.
        c.a(c.a!!, errorName, "During create public key credential, fido registration failure: " + p0.message)
    }

    /**
     * Kind 1 ignores p0 and calls P0(5, 0L) on the fragment's exoPlayer. Kind 10 invokes the
     * callback directly, and every other kind passes through forwardValue.
     */
    override fun call_2(p0: Any?) {
        if (kind == 1) {
            val c = target as PlaylistFragment
            c.exoPlayer.P0(5, 0L)
        } else if (kind == 10) {
            val c = target as VideoSetupCallback
            c.invoke(p0)
        } else {
            val c = target as VideoSetupCallback
            forwardValue(c, p0)
        }
    }
}
