package app.playback

/** A plain function of one value (app.callbacks2.ForwardingAction casts f to it in apply and call). */
typealias PlaybackFunction = (Any?) -> Any?
