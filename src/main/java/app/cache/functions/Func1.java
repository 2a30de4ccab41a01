/*
 * Function from one argument to a result.
 */
package app.cache.functions;

public interface Func1<T, R> {
  R call(T t);
}
