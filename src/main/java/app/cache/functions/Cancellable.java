/*
 * Single cancel hook whose implementations may throw any checked exception.
 */
package app.cache.functions;

public interface Cancellable {
    void cancel() throws Exception;
}
