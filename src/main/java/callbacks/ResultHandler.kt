package callbacks

/** AuthIpcService's name for an accepted caller's token request ([app.messenger.MessageRequest]). */
typealias ResultHandler = app.messenger.MessageRequest
