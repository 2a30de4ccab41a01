package app.reactive.util;

import app.cache.functions.Action0;
import app.cache.functions.Action1;
import rx.Observer;

/**
 * An Observer made of the app's callbacks: one for items, one for the error, one for completion.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActionObserver<T> implements Observer<T> {
    private final Action1 onNext;
    private final Action1 onError;
    private final Action0 onCompleted;

    public ActionObserver(Action1 onNext, Action1 onError, Action0 onCompleted) {
        this.onNext = onNext;
        this.onError = onError;
        this.onCompleted = onCompleted;
    }

    @Override
    public void onNext(T t) {
        onNext.call_2(t);
    }

    @Override
    public void onError(Throwable e) {
        onError.call_2(e);
    }

    @Override
    public void onCompleted() {
        onCompleted.call();
    }
}
