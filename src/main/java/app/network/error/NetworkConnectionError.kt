/*
 * Error outcome for network I/O failures, exposing the wrapped IOException as error.
 */
package app.network.error

import java.io.IOException

data class NetworkConnectionError(private val throwable: IOException) : ErrorResult() {
    override val error: Throwable
        get() = throwable
}
