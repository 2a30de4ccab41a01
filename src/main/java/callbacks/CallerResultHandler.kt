package callbacks

/** AuthIpcService's name for the answer to a caller's signature check ([app.messenger.MessageReplyCallback]). */
typealias CallerResultHandler = app.messenger.MessageReplyCallback
