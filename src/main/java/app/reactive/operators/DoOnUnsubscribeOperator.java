package app.reactive.operators;

import app.cache.functions.Action0;
import rx.internal.operators.OperatorDoOnUnsubscribe;

/**
 * Runs the app's action when a subscriber unsubscribes (rx's OperatorDoOnUnsubscribe).
 */
public final class DoOnUnsubscribeOperator<T> extends OperatorDoOnUnsubscribe<T> {
    public DoOnUnsubscribeOperator(Action0 action) {
        super(action::call);
    }
}
