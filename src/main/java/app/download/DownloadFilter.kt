package app.download

/** The first commit's name for a download step's predicate (a plain function; ServiceAdapter's test). */
typealias DownloadFilter = (Any?) -> Any?
