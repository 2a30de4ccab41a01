package loadresult

/** [rxresponse.Outcome] under the name ActionFunction imports. */
typealias LoadResult<T> = rxresponse.Outcome<T>
