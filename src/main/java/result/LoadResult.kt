package result

/** A value-or-error outcome under the name used by DispatchFunction. */
typealias LoadResult<T> = rxresponse.Outcome<T>
