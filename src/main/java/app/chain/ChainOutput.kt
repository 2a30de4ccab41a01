package app.chain

/** The result of a Tasks continuation in the user chain. */
typealias ChainOutput = Any?
