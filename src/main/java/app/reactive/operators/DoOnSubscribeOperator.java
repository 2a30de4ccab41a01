package app.reactive.operators;

import app.cache.functions.Action0;
import rx.internal.operators.OperatorDoOnSubscribe;

/**
 * Runs the app's action when a subscriber subscribes (rx's OperatorDoOnSubscribe).
 */
public final class DoOnSubscribeOperator<T> extends OperatorDoOnSubscribe<T> {
    public DoOnSubscribeOperator(Action0 action) {
        super(action::call);
    }
}
