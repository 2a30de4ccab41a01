package app.changes

/** Maps an input to a playlist media change or null (DelegatingCallback kind 0); a plain function. */
typealias ChangeMapper = (Any?) -> Any?
