package app.feedback

/** [feedback.FeedbackRepository] under the name its callers use. */
typealias FeedbackRepository = feedback.FeedbackRepository
