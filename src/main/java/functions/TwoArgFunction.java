package functions;

import app.cache.functions.Func2;

/**
 * A two-argument function (Func2) under the name the adapters (ResultAdapter, ListenerAdapter,
 * MediaAdapter) implement.
 */
public interface TwoArgFunction<T1, T2, R> extends Func2<T1, T2, R> {
}
