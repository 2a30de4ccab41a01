package app.handlers

/** The filter function that app.audiosession.ActionCallback kind 1 asks for a verdict. */
typealias FilterFunction = (Any?) -> Any?
