package app.playlist2

/** The handler a callback adapter hands accepted values to (a plain function of one value). */
typealias AcceptHandler = (Any?) -> Any?
