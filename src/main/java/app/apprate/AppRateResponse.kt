/*
 * Pairs the user's answer with the repository's reply to storing it.
 */
package app.apprate

import qualarel.com.zumbacommons.api.model.FeedbackResponse

data class AppRateResponse(
        val isAppLiked: Boolean,
        val feedbackResponse: FeedbackResponse)
