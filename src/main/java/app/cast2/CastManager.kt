/*
 * Fetches the shared CastContext, keeps its sessionManager (or null when there is none) and wires
 * RxJava 1 streams during construction. Session events come from an Observable built on
 * ControllerAdapter and are shared, so both subscriptions below use one upstream. One filtered
 * branch goes to a UiEventHandler, and SessionSuspended events call disconnectIfIdle. A Boolean
 * stream built on DelegatingCallback is connected through replay(1) straight away. Construction
 * with a cast context, and disconnectIfIdle with a current session, both run main-thread checks.
 */
package app.cast2

import android.content.Context
import android.util.Log
import adapters.DelegatingCallback
import com.google.android.gms.cast.framework.CastContext
import googlecast.CastSession
import app.cache.callbacks.ControllerAdapter
import app.cache.callbacks.ServiceAdapter
import app.cast.RemoteRoutes
import app.dispatch.TaggedCallbackAdapter
import app.preferences.UiEventHandler
import user.DelegatingCallback as UserDelegatingCallback
import qualarel.com.zumbacommons.extensions.SwitchFunction
import qualarel.com.zumbacommons.extensions.toAny
import com.google.android.gms.common.internal.Preconditions
import rx.Emitter
import rx.Observable

class CastManager(context: Context, remoteRoutes: RemoteRoutes) {
    /**
     * Null when no CastContext could be obtained; otherwise the context's sessionManager, read
     * once at construction.
     */
    val castSession: CastSession?

    init {
        // The lazy is read at once below, so the fetch happens during construction, and both reads
        // of value return the same cached result.
        val castHolder = lazy {
            // No cast context (no Play services or no cast support) means no holder.
            try { CastContext.getSharedInstance(context) } catch (e: Exception) { null }
        }
        val castSessionHolder = castHolder.value
        this.castSession = if (castSessionHolder != null) {
            // Fails unless called on the main thread, so a CastManager built where a cast context
            // exists must be created there.
            Preconditions.checkMainThread()
            castSessionHolder.sessionManager
        } else {
            null
        }
        val contextWrapper2 = CastContextWrapper(castHolder.value)

        val controllerAdapter = ControllerAdapter(this.castSession, 9)
        // LATEST keeps only the newest undelivered event for a lagging subscriber; share() lets
        // both subscriptions below use one upstream registration while either is subscribed.
        val remoteDeviceManager_D = Observable.create<CastSessionEvent>(controllerAdapter::call_2, Emitter.BackpressureMode.LATEST)
        val remoteDeviceManager_S = remoteDeviceManager_D.share()

        val delegatingSelector = Observable.create<Boolean>(DelegatingCallback(contextWrapper2, 10)::call_2, Emitter.BackpressureMode.LATEST)
        // connect() subscribes right away, and replay(1) keeps the latest Boolean for anyone who
        // subscribes later.
        delegatingSelector.replay(1).connect()

        val switchFunction = SwitchFunction(1)
        remoteDeviceManager_S.filter { UserDelegatingCallback(switchFunction, 8).call(it) as Boolean }.subscribe(TaggedCallbackAdapter(UiEventHandler(this, context), 12)::call_2)
        // A suspended session is ended (unless it is already disconnecting).
        val filterFunction = { event: Any? -> event is CastSessionEvent.SessionSuspended }
        val synchronous = remoteDeviceManager_S.filter { ServiceAdapter(filterFunction, 11).call(it) as Boolean }
        // Every SessionSuspended that passes the filter calls disconnectIfIdle; the event's client
        // and reason are not used.
        synchronous.toAny().subscribe { disconnectIfIdle() }
    }

    /**
     * Ends the current session only when one exists, it has a remote media client, and it does not
     * report isDisconnecting. Example: a current session with a client and isDisconnecting false
     * leads to endCurrentSession(true); isDisconnecting true leaves the session alone.
     */
    fun disconnectIfIdle() {
        val castSession = this.castSession
        val remoteDispatcher = castSession?.currentCastSession
        if (remoteDispatcher != null) {
            Preconditions.checkMainThread()
            val remoteSessionClient = remoteDispatcher.remoteMediaClient
            if (remoteSessionClient != null) {
                // Stays false when the second read of currentCastSession finds nothing or the
                // check throws, so in those cases the session is still ended.
                var isDisconnecting2 = false
                if (castSession != null) {
                    val sessionBase = castSession.currentCastSession
                    if (sessionBase != null) {
                        Preconditions.checkMainThread()
                        // A failure is logged and counts as not disconnecting, so disconnect still
                        // goes ahead.
                        val isDisconnecting = try {
                            sessionBase.isDisconnecting
                        } catch (exception: Exception) {
                            Log.e("GoogleCast", "Unable to call isDisconnecting", exception)
                            false
                        }
                        if (isDisconnecting) {
                            isDisconnecting2 = true
                        }
                    }
                }

                // end the session only when it is not already disconnecting
                if (!isDisconnecting2 && castSession != null) {
                    castSession.endCurrentSession(true)
                }
            }
        }
    }
}
