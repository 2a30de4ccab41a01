/*
 * Declares no methods and only carries two type parameters.
 */
package app.cache.functions;

public interface Action2Marker<T1, T2> {
}
