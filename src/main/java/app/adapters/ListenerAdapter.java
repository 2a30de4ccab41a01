package app.adapters;

import app.download.LoggingTransformer;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.tasks.OnSuccessListener;

import functions.SingleArgAction;
import functions.TwoArgFunction;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function1;

import qualarel.com.zumbacommons.extensions.IntegerArgFunction;
import qualarel.com.zumbacommons.extensions.RxExtensionsKt;

import rx.Emitter;

import timber.log.Timber;

// One adapter class serving several callbacks; type selects which one this instance is.
// A media3 session-internal task (b(binder, sequence)) merged into this class is not kept: media3
// keeps it package-private and no public API names it.
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListenerAdapter implements SingleArgAction, Action, OnSuccessListener, TwoArgFunction, CastStateListener {
    public final int type;
    public final Object target;

    public ListenerAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onCastStateChanged(int state) {
        // Target must be an rx Emitter of Booleans.
        Emitter<Boolean> observer = (Emitter<Boolean>) target;
        Timber.tag("GoogleCast").d("state: ".concat(CastState.toString(state)));
        // Emits true for every state except 1, and false only for 1.
        observer.onNext(state != 1);
    }

    @Override
    public Object call(Object index, Object value) {
        // Ignores type; index must be an Integer or null, or the cast throws.
        return RxExtensionsKt.callWithIndex((IntegerArgFunction) target, (Integer) index, value);
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1) target).invoke(result);
    }

    @Override
    public void run() {
        ((LoggingTransformer) target).getLogger().logDebug("MusicDownloadManager", "onComplete");
    }

    @Override
    public void handle(Object value) {
        // Cast before the switch, so every type needs a function target even though all
        // branches do the same thing.
        Function1 function = (Function1) target;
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
