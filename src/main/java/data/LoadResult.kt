package data

/** The name TrackListFragment imports for a request's result ([rxresponse.Outcome]). */
typealias LoadResult<T> = rxresponse.Outcome<T>
