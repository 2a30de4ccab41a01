/*
 * Scan reducer for NetworkStatusManager: from the map of networks with internet and one callback
 * Triple, it builds the next map without mutating the input.
 */
package app.network.status

import android.net.Network

internal class NetworkMapUpdater() : (Map<Network, NetworkState>, Triple<NetworkEvent2, Network, NetworkState>) -> Map<Network, NetworkState> {
    override fun invoke(networkMap: Map<Network, NetworkState>, change: Triple<NetworkEvent2, Network, NetworkState>): Map<Network, NetworkState> {

        val (event, network, state) = change

        return when (event) {
            NetworkEvent2.ON_AVAILABLE -> {
                // Here and at ON_CAPABILITIES_CHANGED, only states with internet add or replace an
                // entry; other states leave the map, and any old entry, as is.
                if (state.hasInternet) {
                    networkMap + (network to state)
                } else {
                    networkMap
                }
            }
            NetworkEvent2.ON_CAPABILITIES_CHANGED -> {
                if (state.hasInternet) {
                    networkMap + (network to state)
                } else {
                    networkMap
                }
            }
            NetworkEvent2.ON_LOST -> {
                val m = networkMap.toMutableMap()
                m.remove(network)
                // Every size branch keeps the same entries: losing B from {A} leaves {A}.
                when (m.size) {
                    0 -> emptyMap()
                    1 -> m.toMap()
                    else -> m
                }
            }
        }
    }
}
