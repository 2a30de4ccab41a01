package app.result

/** The first commit's name (in this package) for a request's result ([rxresponse.Outcome]). */
typealias LoadResult<T> = rxresponse.Outcome<T>
