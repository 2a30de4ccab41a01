package app.download

/** Maps a download to its source (any (Any?) -> Any?); ControllerAdapter imports this name. */
typealias DownloadSourceMapper = (Any?) -> Any?
