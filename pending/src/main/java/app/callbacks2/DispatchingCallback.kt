/*
 * Hands one captured target to whichever callback interface a caller expects, casting target to
 * the type that method needs and forwarding the argument to it. Methods that several uses share
 * branch on kind; the others never read it. Target and method are paired only at call time, so a
 * wrong pairing fails there with ClassCastException. Two methods do more than forward: create
 * builds an empty EnumSet from a reflected generic type, and subscribe checks for a Cast session
 * before registering a callback.
 */
package app.callbacks2

import androidx.credentials.playservices.HiddenActivity

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.gson.JsonIOException

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.playlist.CapturedFunctionRouter
import app.cast.CastCallbackHandler
import app.cast.CastSessionWrapper
import app.view.callbacks.SwitchFunction5
import app.ui2.ServiceDispatcher
import session.FirebaseAuthListener
import authstate.FirebaseAuthListenerCancellation
import components.ComponentProvider
import components.DeferredComponent
import credentialflow.ResultCallback
import emitters.EmitterSource
import factories.InstanceFactory
import listeners.ListenerGroup
import player.KindFunction2
import playerevents.PlayerEvents
import reactive.Consumer
import reactive.Function
import streams.OnSubscribe

// One adapter for many callback interfaces; [kind] picks the behaviour where several uses share a method,
// [target] is the captured object the callback works on.
class DispatchingCallback (val target: Any?, val kind: Int) : Action1, OnSubscribe, ListenerGroup.Event, androidx.media3.session.x_2.e_2, Function, Consumer, Func1, OnSuccessListener<Any?>, DeferredComponent.Handler, InstanceFactory
{
    override fun e(session: androidx.media3.session.s_2?, info: androidx.media3.session.r_2.d_2?, i: Int): Any? {
        return session!!.k(
            info, target as com.google.common.collect.g_2<*>
        )
    }

    // Reads the element type from the first type argument, so EnumSet<Color> yields an empty set
    // of Color. A raw EnumSet, or an argument that is not a Class such as a type variable T, is
    // rejected with JsonIOException.
    override fun create(): Any? {
        val type = target as Type
        return if (type is ParameterizedType) {
            val elementType = type.actualTypeArguments[0]
            if (elementType is Class<*>) {
                // The cast to Class<Nothing> only satisfies the compiler's enum bound; no check
                // happens at this point.
                EnumSet.noneOf(elementType as Class<Nothing>)
            } else {
                throw JsonIOException("Invalid EnumSet type: $type")
            }
        } else {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
    }

    // Both branches forward to the same router, so kind 5 and every other kind behave identically
    // here.
    override fun accept(t: Any?) {
        when (kind) {
            5,
            -> {
                val p = target as CapturedFunctionRouter
                p.invoke(t)
            }
            else -> {
                val p = target as CapturedFunctionRouter
                p.invoke(t)
            }
        }
    }

    override fun apply(t: Any): Any? {
        val p = target as CapturedFunctionRouter
        return p.invoke(t)
    }

    // With no Cast session this emits false and registers nothing, because the safe call below
    // skips a null session. When a session exists nothing is emitted here, and later values come
    // from the CastCallbackHandler, which receives both the wrapper and the emitter.
    override fun subscribe(emitter: EmitterSource.Emitter<Boolean>) {
        val t = target as CastSessionWrapper
        val session = t.castSession
        if (session == null) {
            emitter.onNext(false)
        }

        session?.addCallback(CastCallbackHandler(t, emitter))
    }

    override fun onSuccess(p0: Any?) {
        val t = target as ResultCallback
        HiddenActivity.c;
        t.invoke(p0)
    }

    // Expects target to be the session object and the argument a PlayerEvents.Listener; the
    // listener receives target's J value.
    override fun invoke(o: Any?) {
        val t = target as androidx.media3.session.z_2
        (o as PlayerEvents.Listener).onStateChanged(t.J)
    }

    // Kind 6 expects a SwitchFunction5 target, and every other kind expects a KindFunction2.
    override fun call(t: Any?): Any? {
        return when (kind) {
            6 -> {
                val p = target as SwitchFunction5
                p.invoke(t)
            }
            else -> {
                val p = target as KindFunction2
                p.invoke(t)
            }
        }
    }

    // Kinds 0 and 7 forward to their routers. Any other kind treats target as FirebaseAuth and t
    // as a subscriber. It adds a FirebaseAuthListener to d before scheduling the d_2 task on
    // executor u, then gives the subscriber a cancellation holding the same auth instance and
    // listener.
    override fun perform(t: Any?) {
        when (kind) {
            0
            -> {
                val p = target as CapturedFunctionRouter
                p.invoke(t)
            }
            7
            -> {
                val p = target as ServiceDispatcher
                p.invoke(t)
            }
            else -> {
                val p = target as FirebaseAuth
                val s = t as rx.c_2<*>
                val al = FirebaseAuthListener(s)
                p.d.add(al)
                p.u.execute(com.google.firebase.auth.d_2(p, al))
                s.b(FirebaseAuthListenerCancellation(p, al))
            }
        }
    }

    override fun handle(provider: ComponentProvider?) {
        CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }
}
