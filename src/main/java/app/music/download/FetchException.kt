/*
 * A sealed set of Fetch download failures: cancellation with no cause, a failed request that
 * carries its Fetch error and request and uses the error's throwable as cause, or any wrapped
 * throwable.
 */
package app.music.download

import com.tonyodev.fetch2.Error as FetchError
import com.tonyodev.fetch2.Request

sealed class FetchException(
    cause: Throwable?
) : Throwable(cause) {

    class CancelledException: FetchException(
        cause = null
    )

    class RequestFailedException(
        val error: FetchError,
        val request: Request
    ) : FetchException(
        cause = error.throwable
    )

    class WrappedException(
        cause: Throwable?
    ) : FetchException(
        cause = cause,
    )

}
