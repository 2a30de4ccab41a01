package app.response

/** A load's data-or-error outcome (rxresponse.Outcome) under the name its callers use. */
typealias LoadResult<T> = rxresponse.Outcome<T>
