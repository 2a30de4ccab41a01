package functions;

import app.cache.functions.Func1;

/**
 * A one-argument function (Func1) under the name the adapters (ResultAdapter, ActionAdapter,
 * MediaAdapter) implement.
 */
public interface SingleArgFunction<T, R> extends Func1<T, R> {
}
