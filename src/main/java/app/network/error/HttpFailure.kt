/*
 * Throwable that wraps an HttpException, keeping its status code and a message built from it.
 */
package app.network.error

import retrofit2.HttpException

class HttpFailure(httpException: HttpException) : Throwable() {
    val statusCode: Int
    /** The HTTP status code (statusCode). */
    val code: Int
        get() = statusCode
    override val message: String
    /**
     * The HttpException becomes the cause, so stack traces keep the original failure.
     */
    override val cause = httpException

    init {
        // Either the response or its raw request can be missing, and then the message reads "url:
        // null".
        val url = httpException.response()?.raw()?.request?.url
        val exceptionMessage = httpException.message()
        statusCode = httpException.code()
        message = "Request failed with errorCode: $statusCode and url: $url. " +
                "With message: $exceptionMessage"
    }
}
