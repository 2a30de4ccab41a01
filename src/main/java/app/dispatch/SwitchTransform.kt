package app.dispatch

/** The transform SwitchAdapter kind 11 runs (a one-argument function). */
typealias SwitchTransform = (Any?) -> Any?
