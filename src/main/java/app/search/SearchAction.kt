package app.search

/** The first commit's name for a search screen step (a plain function; ServiceAdapter's call_2 kind 6). */
typealias SearchAction = (Any?) -> Any?
