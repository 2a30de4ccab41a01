package connectivity

/** The first commit's name for the network status source (network.NetworkObservableProvider). */
typealias NetworkStatus = network.NetworkObservableProvider
