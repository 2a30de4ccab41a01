/*
 * Wraps one message string; data class equality compares just that string.
 */
package qualarel.com.zumbacommons.api.model

data class FeedbackMessage(val message: String)
