package app.feedback

/** The first commit's name for [feedback.FeedbackRepository]. */
typealias FeedbackRepository = feedback.FeedbackRepository
