package app.preferences

/** The shared forwarding callback (app.callbacks2.ForwardingCallback) under the name its callers use. */
typealias ForwardingCallback = app.callbacks2.ForwardingCallback
