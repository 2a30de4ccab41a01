package app.load

/** The first commit's name for [rxresponse.Outcome]. */
typealias LoadResult<T> = rxresponse.Outcome<T>
