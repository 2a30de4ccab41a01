package app.selection

/** A selection test (DispatchCallable's kinds 6 and 9); a plain function. */
typealias SelectionFunction = (Any?) -> Any?
