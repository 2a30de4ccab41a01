package network

/** A request's outcome (rxresponse.Outcome) under the name the network extensions import. */
typealias LoadResult<T> = rxresponse.Outcome<T>
