package functions;

import app.cache.functions.Action1;

/**
 * A one-argument action that the adapters (ResultAdapter, ListenerAdapter, ActionAdapter,
 * MediaAdapter) implement as handle; as an Action1 its call_2 hands the value to handle.
 */
public interface SingleArgAction<T> extends Action1<T> {
    void handle(T value);

    @Override
    default void call_2(T value) {
        handle(value);
    }
}
