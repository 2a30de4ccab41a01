package adapters

/** The first commit's name for the kind-indexed callbacks (app.dispatch.TaggedActionFunction). */
typealias IndexedCallbacks = app.dispatch.TaggedActionFunction
