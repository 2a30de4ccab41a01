package app.preferences

/** The first version's name for the shared forwarding callback (app.callbacks2.ForwardingCallback). */
typealias ForwardingCallback = app.callbacks2.ForwardingCallback
