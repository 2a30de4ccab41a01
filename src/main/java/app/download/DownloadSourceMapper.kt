package app.download

/** Maps a download to its source (any (Any?) -> Any?); the first commit's ControllerAdapter imports this name. */
typealias DownloadSourceMapper = (Any?) -> Any?
