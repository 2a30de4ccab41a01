package app.errors

import app.network.error.HttpFailure
import org.json.JSONObject
import session.AuthException

/**
 * Gives the text shown for the app's own error types, looking through the cause chain; null when
 * no entry fits, so the caller falls back to its generic message.
 */
class ErrorMessageMapper(private val messages: Map<Class<out Throwable>, (Throwable) -> String>) {

    fun messageFor(throwable: Throwable?): String? {
        var current = throwable
        var depth = 0
        while (current != null && depth < 4) {
            val error: Throwable = current
            messages.entries.firstOrNull { it.key.isInstance(error) }?.let { return it.value(error) }
            if (error.cause === error) break
            current = error.cause
            depth++
        }
        return null
    }

    companion object {
        @JvmStatic
        fun default(): ErrorMessageMapper = ErrorMessageMapper(
            mapOf(
                AuthException::class.java to { _ -> "Your session has expired. Please sign in again." },
                HttpFailure::class.java to { e ->
                    (e as HttpFailure).serverMessage() ?: "The server could not complete the request (error ${e.statusCode})."
                }
            )
        )
    }
}

/** The error text the server sent in the body ("error_description", else "message"); null when it sent none. */
private fun HttpFailure.serverMessage(): String? = runCatching {
    val json = JSONObject(cause.response()?.errorBody()?.string() ?: return null)
    json.optString("error_description").ifEmpty { json.optString("message") }.ifEmpty { null }
}.getOrNull()
