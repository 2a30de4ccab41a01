/*
 * Function that takes its arguments as one array; adapters check the count.
 */
package app.cache.functions;

public interface FuncN<R> {
  R call(Object... args);
}
