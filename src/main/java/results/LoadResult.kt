package results

/** A request's result ([rxresponse.Outcome]) under the name its callers use. */
typealias LoadResult<T> = rxresponse.Outcome<T>
