package app.results

/** The first commit's name for a result that holds a value ([rxresponse.Outcome]). */
typealias ValueResult<T> = rxresponse.Outcome<T>
