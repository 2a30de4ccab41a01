package loadstate

/** [rxresponse.Outcome] under the name its callers use. */
typealias LoadResult<T> = rxresponse.Outcome<T>
