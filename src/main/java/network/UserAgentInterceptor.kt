package network

import app.preferences.UserPreferences
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class UserAgentInterceptor(
		private val userPreferences: UserPreferences,
		private val userAgent: String
) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val connectionRequest = chain.request()
		val builder = connectionRequest.newBuilder()

		// PDF requests are sent without the extra headers.
		if (connectionRequest.url.toString().endsWith(".pdf")) {
			return chain.proceed(builder.build())
		}

		builder.addHeader("Accept", "application/json")
		// Language and country are read from the default locale on every request, so a locale
		// change applies to the next request.
		val systemDefault = Locale.getDefault()
		var language = systemDefault.language
		var country = systemDefault.country

		// Norwegian is sent as 'nn'.
		if (language == "no" && country == "NO") {
			language = "nn"
		}

		// Maps legacy ISO 639 codes to their current ones.
		language = if (language.isNotEmpty() && Regex("\\p{Alpha}{2,8}").matches(language)) {
			when (language) {
				"iw" -> "he"
				"in" -> "id"
				"ji" -> "yi"
				else -> language
			}
		} else {
			"en"
		}

		// Country must be two letters or three digits, otherwise "US"; e.g. language "iw" with
		// country "IL" is sent as "he-IL".
		country = if (Regex("\\p{Alpha}{2}|\\p{Digit}{3}").matches(country)) {
			country
		} else {
			"US"
		}

		// Building formal lower-dash-upper format.
		val locale = StringBuilder(language).let {
			if (country.isNotEmpty()) {
				it.append('-').append(country)
			}
			it
		}.toString()

		builder.addHeader("Accept-Language", locale)
				.addHeader("User-Agent", userAgent)

		// If Access Token exists, add Authorization header to request, otherwise don't add.
		val accessToken = userPreferences.accessToken
		if (accessToken != null && accessToken.isNotEmpty()) {
			builder.addHeader("Authorization", "Bearer $accessToken")
		}

		return chain.proceed(builder.build())
    }
}
