/*
 * Retries nothing: on a TLS handshake failure it tries to update the device security provider,
 * then fails the call anyway. A repairable Play Services problem shows the user a notification and
 * rethrows the original handshake exception. An unavailable Play Services throws an IOException
 * wrapping that cause instead.
 */
package network

import android.content.Context
import app.ui4.reportError
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.GoogleApiAvailability
import okhttp3.Interceptor
import okhttp3.Response
import security.SecurityProviderInstaller
import java.io.IOException
import javax.net.ssl.SSLHandshakeException

class TlsUpdateInterceptor(
        private val context: Context
) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		return try {
			chain.proceed(chain.request())
		} catch (e: SSLHandshakeException) {
			// Updates the security provider, then rethrows the handshake failure.
			try {
				SecurityProviderInstaller.install(context)
			} catch (e: GooglePlayServicesRepairableException) {
				reportError("TLS", "Google Play Services update required, user notified", e)
				val apiAvailability = GoogleApiAvailability.getInstance()
				// Execution then falls through to rethrow the handshake exception at the end.
				apiAvailability.showErrorNotification(context, e.connectionStatusCode)
			} catch (e: GooglePlayServicesNotAvailableException) {
				reportError("TLS", "Google Play Services not available. TLS cannot be updated :(", e)
				// This replaces the handshake exception, so callers see the Play Services cause
				// wrapped in an IOException.
				throw IOException(e)
			}

			// Reached after a successful install or after the repairable case. The update only
			// helps later requests.
			throw e
		}

	}

}
