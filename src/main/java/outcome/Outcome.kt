package outcome

/** A request's result of any data type: [rxresponse.Outcome] under the name used by music.download ActionFunction and ReactionFunction. */
typealias Outcome = rxresponse.Outcome<*>
