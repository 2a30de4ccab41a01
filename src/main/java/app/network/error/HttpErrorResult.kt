/*
 * Closed set of HTTP error outcomes, each wrapping the HttpFailure built from a Retrofit
 * HttpException.
 */
package app.network.error

/**
 * The final override narrows error to a non-null HttpFailure, so no subclass can replace it.
 */
sealed class HttpErrorResult(final override val error: HttpFailure) : ErrorResult() {
    class BadRequest(error: HttpFailure) : HttpErrorResult(error)
    class Unauthorized(error: HttpFailure) : HttpErrorResult(error)
    class Forbidden(error: HttpFailure) : HttpErrorResult(error)
    class NotFound(error: HttpFailure) : HttpErrorResult(error)
    class NotAcceptable(error: HttpFailure) : HttpErrorResult(error)
    class Conflict(error: HttpFailure) : HttpErrorResult(error)
    class ServerError(error: HttpFailure) : HttpErrorResult(error)
    class ClientError(error: HttpFailure) : HttpErrorResult(error)
}
