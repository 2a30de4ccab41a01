package app.network.status

/**
 * Transport of a network, as reported in its state.
 */
enum class NetworkType {
    WIFI,
    CELLULAR,
    OTHER,
    NO_NETWORK
}
