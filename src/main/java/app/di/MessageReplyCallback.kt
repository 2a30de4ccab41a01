package app.di

/** The first commit's name (in this package) for a request's reply to the calling app ([app.messenger.MessageReplyCallback]). */
typealias MessageReplyCallback = app.messenger.MessageReplyCallback
