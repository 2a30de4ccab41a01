package qualarel.com.zumbacommons.api.model

/**
 * The user's app settings from the server.
 */
data class Config(val review: Review) {
    data class Review(
            val minimumDaysBeforeFeedback: Int,
            val hasGivenFeedback: Boolean
    )
}
