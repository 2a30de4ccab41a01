package app.adapters;

import android.os.RemoteException;

import qualarel.com.zumbacommons.extensions.IntegerArgFunction;
import qualarel.com.zumbacommons.extensions.RxExtensionsKt;

import callbacks.RunAction;

import cast.CastStateCallback;
import cast.CastStateNames;

import com.google.android.gms.tasks.OnSuccessListener;

import downloads.DownloadTracker;

import functions.SingleArgAction;
import functions.TwoArgFunction;

import handlers.SuccessHandler;

import logging.Logs;

import reactive.EventObserver;

import results.TaskResult;

// One adapter class serving several callbacks; type selects which one this instance is.
public final class ListenerAdapter implements SingleArgAction, androidx.media3.session.k_2.c_2, RunAction, OnSuccessListener, TwoArgFunction, CastStateCallback {
    public final int type;
    public final Object target;

    public ListenerAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onStateChanged(int state) {
        // Target must be an rx.c_2, used as an EventObserver.
        EventObserver observer = (rx.c_2) target;
        "state: ".concat(CastStateNames.nameOf(state));
        Logs.tag("GoogleCast");
        // Emits true for every state except 1, and false only for 1.
        observer.onNext(state != 1);
    }

    @Override
    public void b(androidx.media3.session.f_2 binder, int sequence) throws RemoteException {
        // Type 1 needs a k_2 target; any other type needs a k_2.e_2, whose enclosing instance
        // supplies c.
        switch (type) {
            case 1:
                binder.J1(((androidx.media3.session.k_2) target).c, sequence);
                return;
            default:
                binder.g0(((androidx.media3.session.k_2.e_2) target).this$0.c, sequence, null);
                return;
        }
    }

    @Override
    public Object call(Object index, Object value) {
        // Ignores type; index must be an Integer or null, or the cast throws.
        return RxExtensionsKt.callWithIndex((IntegerArgFunction) target, (Integer) index, value);
    }

    @Override
    public void onSuccess(Object result) {
        ((SuccessHandler) target).handle(((TaskResult) result).value);
    }

    @Override
    public void run() {
        ((DownloadTracker) target).logger.log("MusicDownloadManager", "onComplete");
    }

    @Override
    public void handle(Object value) {
        // Cast before the switch, so every type needs a ListenerFunction target even though all
        // branches do the same thing.
        ListenerFunction function = (ListenerFunction) target;
        switch (type) {
            case 0:
                {
                    function.invoke(value);
                    return;
                }
            case 6:
                {
                    function.invoke(value);
                    return;
                }
            case 8:
                {
                    function.invoke(value);
                    return;
                }
            default:
                {
                    function.invoke(value);
                    return;
                }
        }
    }
}
