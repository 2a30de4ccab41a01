package app.apprate

/**
 * One answer of the app-rate flow: the liked answer, the id of the stored feedback (-1 before the
 * server has given one) and the free text (empty for the liked answer alone).
 */
data class FeedbackBody(
        val isAppLiked: Boolean,
        val feedbackId: Int,
        val message: String)
