package player.analytics

/** A step whose result the callback classes cast to Boolean; a plain function. */
typealias BooleanFunction = (Any?) -> Any?
