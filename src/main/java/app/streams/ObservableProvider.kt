package app.streams

/** A step that gives the observable to switch to (MultiCallbackHandler's call), as the callback classes take it: a plain function. */
typealias ObservableProvider = (Any?) -> Any?
