package app.network.error

import java.io.IOException
import retrofit2.HttpException

/**
 * Checks the throwable and then only its direct cause; HTTP beats IO, and anything else becomes
 * UnknownClientError.
 */
fun Throwable.toErrorResult(): ErrorResult {
    return when {
        this is HttpException -> toHttpErrorResult(this)
        this.cause is HttpException -> toHttpErrorResult(this.cause as HttpException)
        this is IOException -> NetworkConnectionError(this)
        this.cause is IOException -> NetworkConnectionError(this.cause as IOException)
        else -> UnknownClientError(this)
    }
}
