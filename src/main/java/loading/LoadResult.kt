package loading

/** A request's outcome (rxresponse.Outcome) under the name its Kotlin readers import. */
typealias LoadResult<T> = rxresponse.Outcome<T>
