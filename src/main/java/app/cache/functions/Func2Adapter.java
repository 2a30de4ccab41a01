/*
 * Adapts a two-argument Func2 to the varargs FuncN interface and passes the arguments in order.
 */
package app.cache.functions;

public final class Func2Adapter implements FuncN<Object> {

  public final Func2 function;

  public Func2Adapter(Func2 function) {
    this.function = function;
  }

  @Override
  public final Object call(Object... args) {
    // Any other count, including zero, throws before the wrapped function runs.
    if (args.length != 2) {
      throw new IllegalArgumentException("Func2 expecting 2 arguments.");
    }
    Object t1 = args[0];
    Object t2 = args[1];
    return function.call(t1, t2);
  }
}
