package app.downloads

/** Handles one downloads event (any (Any?) -> Any?); ControllerAdapter imports this name. */
typealias DownloadsEventAction = (Any?) -> Any?
