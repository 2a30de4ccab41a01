package connectivity

/** The first commit's name (connectivity) for a load's outcome of any type. */
typealias LoadResult = rxresponse.Outcome<*>
