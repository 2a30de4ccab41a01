/*
 * Base for error outcomes; subclasses may override error, which defaults to null.
 */
package app.network.error

abstract class ErrorResult {
    open val error: Throwable? = null
}
