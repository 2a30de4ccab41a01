/*
 * Forwards calls from several callback interfaces to the wrapped target by casting the target to
 * the type each method expects and passing the argument on. Only call and handle read kind. The
 * other methods ignore it, so a caller must pair each instance with a target of the type that
 * method casts to. A mismatched kind or target fails with ClassCastException when the callback
 * fires, not when the instance is built.
 */
package app.dispatch

import android.os.RemoteException
import androidx.media3.session.f_2
import androidx.media3.session.k_2
import functions.Callback
import functions.Mapper
import loadstates.LoadState
import screens.ScreenListener
import streams.ValueConsumer
import streams.ValueFunction
import streamutils.StreamCallback

// Adapts a wrapped function to several callback interfaces; [kind] selects the behaviour where it varies.
class CallbackAdapter2(
    val target: Any?,
    val kind: Int,
) : Mapper, k_2.c_2, ValueConsumer, ValueFunction, Callback {
    @Throws(RemoteException::class)
    override fun b(controller: f_2, i: Int) {
        controller.g0((target as k_2).c, i, null)
    }

    /**
     * The target's result must be a LoadState or null; the nullable cast lets null through
     * unchanged.
     */
    override fun apply(p0: Any): Any? = (target as MediaFunction).invoke(p0) as LoadState?

    override fun accept(p0: Any?) {
        (target as MediaFunction).invoke(p0)
    }

    /**
     * Kinds 0 and 1 expect a Boolean result, and every other kind expects rx.d_2. Any other
     * non-null result throws ClassCastException.
     */
    override fun call(p1: Any?): Any? = when (kind) {
        0 -> (target as MediaFunction).invoke(p1) as Boolean?
        1 -> (target as MediaFunction).invoke(p1) as Boolean?
        else -> (target as MediaFunction).invoke(p1) as rx.d_2<*>?
    }

    override fun handle(p1: Any?) {
        when (kind) {
            5 -> (target as MediaFunction).invoke(p1)
            // Kind 7 dispatches to a ScreenListener, while kind 8 and all unlisted kinds dispatch
            // to a StreamCallback.
            7 -> (target as ScreenListener).invoke(p1)
            8 -> (target as StreamCallback).invoke(p1)
            else -> (target as StreamCallback).invoke(p1)
        }
    }
}
