/*
 * Fallback error outcome exposing any unclassified throwable as error.
 */
package app.network.error

data class UnknownClientError(private val throwable: Throwable) : ErrorResult() {
    override val error: Throwable
        get() = throwable
}
