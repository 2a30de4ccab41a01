package app.reactive.operators;

import rx.Observable;
import rx.Observer;
import rx.internal.operators.OnSubscribeDoOnEach;

/**
 * Subscribes to the source and hands each of its events to the observer as well (rx's
 * OnSubscribeDoOnEach).
 */
public final class DoOnEachOnSubscribe<T> extends OnSubscribeDoOnEach<T> {
    public DoOnEachOnSubscribe(Observable<T> source, Observer<? super T> observer) {
        super(source, observer);
    }
}
