package app.mapping

/** Maps a finished task to its continuation's result. */
typealias TaskMapper = (Any?) -> Any?
