package results

/** The first commit's name for a request's result ([rxresponse.Outcome]). */
typealias LoadResult<T> = rxresponse.Outcome<T>
