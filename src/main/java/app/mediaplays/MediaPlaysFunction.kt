package app.mediaplays

/** DispatchCallable's default step, its result a Boolean; a plain function. */
typealias MediaPlaysFunction = (Any?) -> Any?
