/*
 * A Callable subtype that adds no members.
 */
package app.cache.functions;

import java.util.concurrent.Callable;

public interface ResultCallable<R> extends Callable<R> {
}
