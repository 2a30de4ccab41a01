/*
 * Callback with no arguments and no result, run only for its effect.
 */
package app.cache.functions;

public interface Action0 {
  void call();
}
