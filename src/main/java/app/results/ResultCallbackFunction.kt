package app.results

/** A plain function of one value that takes a result (app.callbacks2.PlayerControlAction kind 1). */
typealias ResultCallbackFunction = (Any?) -> Any?
