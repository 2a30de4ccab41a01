package feedback

/** The send-feedback callback ConsumerAdapter invokes (a one-argument function) under the name its callers use. */
typealias FeedbackSendAction = (Any?) -> Any?
