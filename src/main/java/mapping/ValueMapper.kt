package mapping

/** A captured function that maps a value (a plain function), as the callback adapters name it. */
typealias ValueMapper = (Any?) -> Any?
