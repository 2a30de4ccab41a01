package app.downloads

/** A downloads screen step (a plain function; ServiceAdapter's calls) under the name its callers use. */
typealias DownloadsAction = (Any?) -> Any?
