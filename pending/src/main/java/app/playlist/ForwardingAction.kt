package app.playlist

import android.app.PendingIntent
import android.os.RemoteException
import app.audioplayer.AudioPlayerAction
import app.callbacks.ResultCallback
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.result.Outcome
import app.uistate.ViewState
import rx.Observable

/**
 * Forwards to the target and casts the result to the type each kind expects. A different actual
 * type throws on the cast.
 */
class ForwardingAction(val target: Any?, val kind: Int) :
    Func1, androidx.media3.session.k_2.c_2, androidx.media3.session.s_2.f_2,
    ResultCallback, Action1 {

    override fun apply(v: Any?): Any? {
        val call = target as ActionFunction2
        when (kind) {
            // Only kind 4 yields a ViewState; every other kind yields an Outcome.
            4 -> return call(v) as ViewState?
            else -> return call(v) as Outcome<*>?
        }
    }

    @Throws(RemoteException::class)
    override fun b(f: androidx.media3.session.f_2, i: Int) {
        // Here target must be the k_2 instance.
        f.c2((target as androidx.media3.session.k_2).c, i)
    }

    @Throws(RemoteException::class)
    override fun c(c: androidx.media3.session.r_2.c_2, i: Int) {
        // Here target is the PendingIntent, which may be null.
        c.j(i, target as PendingIntent?)
    }

    override fun call(v: Any?): Any? {
        when (kind) {
            0 -> return (target as ActionFunction2)(v) as Observable<*>?
            1 -> return (target as ActionFunction2)(v) as Observable<*>?
            5 -> return (target as ActionFunction2)(v) as Boolean?
            else -> return (target as ActionFunction2)(v) as Observable<*>?
        }
    }

    override fun perform(v: Any?) {
        when (kind) {
            // The result of these kinds is discarded.
            6 -> (target as ActionFunction2)(v)
            8 -> (target as ActionFunction2)(v)
            9 -> (target as ActionFunction2)(v)
            else -> (target as AudioPlayerAction).invoke(v)
        }
    }
}
