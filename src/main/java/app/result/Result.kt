package app.result

/** A failure-or-success result (result.ResultStatus) under the name its callers use. */
typealias Result<L, R> = result.ResultStatus<L, R>
