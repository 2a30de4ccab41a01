package app.data

/** A request's outcome (rxresponse.Outcome) under the name the presenters import. */
typealias LoadResult<T> = rxresponse.Outcome<T>
