/*
 * Turns a Retrofit HttpException into the matching HttpErrorResult subclass by status code.
 */
package app.network.error

import retrofit2.HttpException

fun toHttpErrorResult(throwable: HttpException): HttpErrorResult {
    val error = HttpFailure(throwable)
    // Exact codes win first; other 5xx become ServerError, and any other code, such as 402 or 302,
    // becomes ClientError.
    return when (throwable.code()) {
        400 -> HttpErrorResult.BadRequest(error)
        401 -> HttpErrorResult.Unauthorized(error)
        403 -> HttpErrorResult.Forbidden(error)
        404 -> HttpErrorResult.NotFound(error)
        406 -> HttpErrorResult.NotAcceptable(error)
        409 -> HttpErrorResult.Conflict(error)
        in (500..599) -> HttpErrorResult.ServerError(error)
        in (400..499) -> HttpErrorResult.ClientError(error)
        else -> HttpErrorResult.ClientError(error)
    }
}
