package app.music.download

/** Takes the one value that a first-value-only callback lets through. */
typealias DownloadCallback = (Any?) -> Any?
