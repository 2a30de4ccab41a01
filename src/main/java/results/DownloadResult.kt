package results

/** The name the playlist repository imports for a download's result ([result.ResultStatus]). */
typealias DownloadResult<L, R> = result.ResultStatus<L, R>
