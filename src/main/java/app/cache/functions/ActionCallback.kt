package app.cache.functions

/** Another version's name for this package's [Action0] (call()). */
typealias ActionCallback = Action0
