/*
 * Holds optional feedback text and forceVideo flag; only appVersion is required.
 */
package qualarel.com.zumbacommons.api.model

data class Feedback(
        val feedback: String? = null,
        val appVersion: String,
        val forceVideo: Boolean? = null
)
