/*
 * Passes every response through unchanged, but signals the maintenance trigger for any status 500
 * or above; for example, 503 signals and 404 does not.
 */
package network

import app.cache.playservices.SyncInterceptorStream
import okhttp3.Interceptor
import okhttp3.Response

class MaintenanceInterceptor(
        private val maintenanceManager: SyncInterceptorStream
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code >= 500) {
            maintenanceManager.trigger.onNext(Unit)
        }
        return response
    }

}
