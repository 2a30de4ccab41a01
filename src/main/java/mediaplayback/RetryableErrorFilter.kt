/*
 * Predicate over throwables that rejects the listed network and transport exceptions, including
 * their subtypes, because is-checks match subclasses. It accepts every other error. For example,
 * an IllegalStateException yields true, while a ConnectException, which is a SocketException,
 * yields false.
 */
package mediaplayback

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

object RetryableErrorFilter : (Throwable) -> Boolean {
    override fun invoke(e: Throwable): Boolean {
        // False for connection-level failures (DNS, timeouts, TLS, sockets, HTTP/2 resets)
        return e !is UnknownHostException && e !is SocketTimeoutException && e !is SSLException && e !is SocketException && e !is StreamResetException && e !is ConnectionShutdownException
    }
}
