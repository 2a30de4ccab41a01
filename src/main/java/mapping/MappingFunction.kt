package mapping

/** A captured mapping function (a plain function), as ForwardingHandler names it. */
typealias MappingFunction = (Any?) -> Any?
