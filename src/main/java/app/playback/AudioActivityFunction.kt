package app.playback

/** A plain function of one value (app.callbacks2.ForwardingAction casts f to it in act). */
typealias AudioActivityFunction = (Any?) -> Any?
