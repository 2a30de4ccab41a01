package feedback

/** The first commit's name for the send-feedback callback ConsumerAdapter invokes (a one-argument function). */
typealias FeedbackSendAction = (Any?) -> Any?
