package app.playlist2

/** A playback step (ForwardingCallback2's call and perform), as the callback classes take it: a plain function. */
typealias PlaybackLambda = (Any?) -> Any?
