/*
 * Snapshot of one network built by getNetworkState; bandwidth is 0 when capabilities are
 * unavailable.
 */
package app.network.status

data class NetworkState(
    val hasInternet: Boolean,
    val downLinkBandwidthKbps: Int,
    val type: NetworkType
) {
    override fun toString(): String {
        return "NetworkState(hasInternet=$hasInternet, downLinkBandwidthKbps=$downLinkBandwidthKbps, type=$type)"
    }
}
