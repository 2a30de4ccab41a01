package app.downloads

/** Handles one downloads event (any (Any?) -> Any?); the first commit's ControllerAdapter imports this name. */
typealias DownloadsEventAction = (Any?) -> Any?
