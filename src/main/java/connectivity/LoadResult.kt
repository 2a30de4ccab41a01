package connectivity

/** A load's outcome of any type under the name used by this package. */
typealias LoadResult = rxresponse.Outcome<*>
