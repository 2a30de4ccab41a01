package lambdas

/** A one-argument function that SwitchAdapter hands values to. */
typealias LambdaFunction = (Any?) -> Any?
