package outcome

/** A request's result of any data type: the first commit's name for [rxresponse.Outcome] (music.download ActionFunction, ReactionFunction). */
typealias Outcome = rxresponse.Outcome<*>
