package adapters

/** The kind-indexed callbacks (app.dispatch.TaggedActionFunction) under the name its callers use. */
typealias IndexedCallbacks = app.dispatch.TaggedActionFunction
