package connectivity

/** The network status source (network.NetworkObservableProvider) under the name its callers use. */
typealias NetworkStatus = network.NetworkObservableProvider
