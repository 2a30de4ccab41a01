/*
 * Wraps a single Int id; equality and hashing use only it.
 */
package qualarel.com.zumbacommons.api.model

data class FeedbackResponse(val id: Int)
