package media.list

/** A two-value step that builds an AudioTrack (ForwardingCallback's two-value call), as the callback classes take it: a plain function. */
typealias TrackBuilderFunction = (Any?, Any?) -> Any?
