package result

/** The first commit's name (DispatchFunction) for a value-or-error outcome. */
typealias LoadResult<T> = rxresponse.Outcome<T>
