package app.downloads

/** The first commit's name for a downloads screen step (a plain function; ServiceAdapter's calls). */
typealias DownloadsAction = (Any?) -> Any?
