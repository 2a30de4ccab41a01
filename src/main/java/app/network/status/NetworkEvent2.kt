package app.network.status

/**
 * The connectivity callbacks that change the map of networks.
 */
enum class NetworkEvent2 {
    ON_AVAILABLE,
    ON_CAPABILITIES_CHANGED,
    ON_LOST
}
