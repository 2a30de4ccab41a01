package app.availability

/** The availability callback ConsumerAdapter invokes (a one-argument function) under the name its callers use. */
typealias AvailabilityListener = (Any?) -> Any?
