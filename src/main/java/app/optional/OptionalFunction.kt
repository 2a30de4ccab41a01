package app.optional

/** The filter DispatchCallable tests values with; a plain function. */
typealias OptionalFunction = (Any?) -> Any?
