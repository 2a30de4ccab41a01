package app.availability

/** The first commit's name for the availability callback ConsumerAdapter invokes (a one-argument function). */
typealias AvailabilityListener = (Any?) -> Any?
