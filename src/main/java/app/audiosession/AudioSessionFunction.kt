package app.audiosession

/** An audio session's function that answers a Boolean (app.adapters.DispatchAction kind 3). */
typealias AudioSessionFunction = (Any?) -> Any?
