package app.results

/** A result that holds a value ([rxresponse.Outcome]) under the name its callers use. */
typealias ValueResult<T> = rxresponse.Outcome<T>
