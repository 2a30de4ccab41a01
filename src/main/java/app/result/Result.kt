package app.result

/** The first commit's name for a failure-or-success result (result.ResultStatus). */
typealias Result<L, R> = result.ResultStatus<L, R>
