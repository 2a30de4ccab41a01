/*
 * One-argument callback with no result; its method is named call_2.
 */
package app.cache.functions;

public interface Action1<T> {
  void call_2(T t);
}
