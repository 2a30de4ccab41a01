package app.connectivity

/** The name this package's callers use for [network.NetworkObservableProvider]. */
typealias NetworkObservableProvider = network.NetworkObservableProvider
