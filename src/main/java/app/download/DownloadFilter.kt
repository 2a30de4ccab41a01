package app.download

/** A download step's predicate (a plain function; ServiceAdapter's test) under the name its callers use. */
typealias DownloadFilter = (Any?) -> Any?
