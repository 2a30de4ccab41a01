package app.cache.functions

/** This package's [Action0] (call()) under the name its callers use. */
typealias ActionCallback = Action0
