package app.response

/** The first commit's name for a load's data-or-error outcome (rxresponse.Outcome). */
typealias LoadResult<T> = rxresponse.Outcome<T>
