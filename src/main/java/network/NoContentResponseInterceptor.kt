/*
 * Rewrites a 204 reply that has no header named "application/json" into a 200 reply. Other
 * responses pass through as they are.
 */
package network

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class NoContentResponseInterceptor : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		var response = chain.proceed(chain.request())
		// Replaces an HTTP 204 response with a 200 response carrying an empty JSON object.

		if (response.code == 204 && response.header("application/json") == null) {
			// The rebuilt response keeps the request and protocol but has no original headers. Its
			// body is "{}" typed as application/json.
			response = Response.Builder()
                    .request(response.request)
                    .protocol(response.protocol)
                    .code(200) // status code
                    .message("")
                    .body(JSONObject().toString().toResponseBody("application/json".toMediaTypeOrNull()))
                    .build()
		}
		return response
	}
}
