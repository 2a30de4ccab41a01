package videoscreen

/** A captured callback of the video screen (a plain function), as the callback adapters name it. */
typealias VideoEventHandler = (Any?) -> Any?
