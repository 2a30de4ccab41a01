package app.callbacks2

/** A playlist screen's action function (app.adapters.ViewActionAdapter's apply and call_2 kind 1). */
typealias PlaylistActionFunction = (Any?) -> Any?
