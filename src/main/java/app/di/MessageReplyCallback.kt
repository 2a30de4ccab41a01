package app.di

/** A request's reply to the calling app ([app.messenger.MessageReplyCallback]) under the name this package uses. */
typealias MessageReplyCallback = app.messenger.MessageReplyCallback
