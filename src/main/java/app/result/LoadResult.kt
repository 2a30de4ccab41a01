package app.result

/** A request's result ([rxresponse.Outcome]) under the name this package uses. */
typealias LoadResult<T> = rxresponse.Outcome<T>
