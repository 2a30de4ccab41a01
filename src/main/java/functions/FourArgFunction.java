package functions;

import app.cache.functions.Func4;

/**
 * A four-argument function (Func4) under the name ResultAdapter implements.
 */
public interface FourArgFunction<T1, T2, T3, T4, R> extends Func4<T1, T2, T3, T4, R> {
}
