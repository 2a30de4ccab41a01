package app.cast2

import googlecast.CastSession
import googlecast.RemoteSessionClient
import googlecast.SessionBase
import android.content.Context
import android.os.RemoteException
import adapters.DelegatingCallback
import app.cache.callbacks.ControllerAdapter
import app.cache.callbacks.ServiceAdapter
import app.cast.RemoteRoutes
import app.dispatch.TaggedCallbackAdapter
import app.preferences.UiEventHandler
import user.DelegatingCallback as UserDelegatingCallback
import user.UserCallback
import qualarel.com.zumbacommons.extensions.FilterFunction
import qualarel.com.zumbacommons.extensions.SwitchFunction
import qualarel.com.zumbacommons.extensions.toAny
import com.google.android.gms.common.internal.Preconditions
import rx.Emitter
import rx.Observable

class CastManager(context: Context, remoteRoutes: RemoteRoutes) {
    val castSession: CastSession?

    init {
        // The lazy value is read on the next line, so the supplier runs during construction, not
        // later.
        val castHolder = lazy(CastHolderSupplier(context))
        val castSessionHolder = castHolder.value
        this.castSession = if (castSessionHolder != null) {
            // Throws unless on the main thread, so construction must run there whenever a holder
            // exists.
            Preconditions.checkMainThread()
            castSessionHolder.castSession
        } else {
            null
        }
        // Reads the cached lazy value again, so it wraps the same holder, which may be null.
        val contextWrapper2 = CastContextWrapper(castHolder.value)

        val controllerAdapter = ControllerAdapter(this.castSession, 9)
        // LATEST backpressure keeps only the newest undelivered event when the subscriber lags.
        val remoteDeviceManager_D = Observable.create(controllerAdapter, Emitter.BackpressureMode.LATEST)
        // share() lets both filtered subscriptions below reuse one upstream subscription to the
        // adapter.
        val remoteDeviceManager_S = remoteDeviceManager_D.share()

        val delegatingSelector = Observable.create(DelegatingCallback(contextWrapper2, 10), Emitter.BackpressureMode.LATEST)
        // connect() subscribes right away, and replay(1) keeps the last value for later
        // subscribers.
        delegatingSelector.replay(1).connect()

        val switchFunction = SwitchFunction(1)
        remoteDeviceManager_S.filter(UserDelegatingCallback(switchFunction, 8)).subscribe(TaggedCallbackAdapter(UiEventHandler(this, context), 12))
        val filterFunction = FilterFunction(1)
        val synchronous = remoteDeviceManager_S.filter(ServiceAdapter(filterFunction, 11))
        synchronous.toAny().subscribe(UserCallback(this, 11))
    }

    /**
     * Disconnects the session unless it is already disconnecting. Does nothing without a session
     * client or remote client.
     */
    fun disconnectIfIdle() {
        val castSession = this.castSession
        val remoteDispatcher = castSession?.currentSessionClient()
        if (remoteDispatcher != null) {
            Preconditions.checkMainThread()
            val remoteSessionClient = remoteDispatcher.remoteClient
            if (remoteSessionClient != null) {
                var isDisconnecting2 = false
                if (castSession != null) {
                    val sessionBase: SessionBase? = castSession.currentSessionClient()
                    if (sessionBase != null) {
                        Preconditions.checkMainThread()
                        val remoteSessionClient2 = sessionBase.remoteSession
                        val isDisconnecting = if (remoteSessionClient2 != null) {
                            // A RemoteException is logged and counts as not disconnecting, so
                            // disconnect still goes ahead.
                            try {
                                remoteSessionClient2.isDisconnecting()
                            } catch (remoteException: RemoteException) {
                                SessionBase.logger.error(remoteException, "Unable to call %s on %s.", "isDisconnecting", RemoteSessionClient::class.java.simpleName)
                                false
                            }
                        } else {
                            false
                        }
                        if (isDisconnecting) {
                            isDisconnecting2 = true
                        }
                    }
                }

                // end the session only when it is not already disconnecting
                if (!isDisconnecting2 && castSession != null) {
                    castSession.disconnect(true)
                }
            }
        }
    }
}
