/*
 * Forwards each of the three handled connectivity callbacks to the emitter as a Triple of event
 * tag, network and a NetworkState read from statusManager when the callback fires.
 */
package app.network.status

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import io.reactivex.ObservableEmitter

class NetworkChangeCallback(
    val emitter: ObservableEmitter<Triple<NetworkEvent2, Network, NetworkState>>,
    val statusManager: NetworkStatusManager
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        emitter.onNext(Triple(NetworkEvent2.ON_AVAILABLE, network, statusManager.getNetworkState(network)))
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        emitter.onNext(Triple(NetworkEvent2.ON_CAPABILITIES_CHANGED, network, statusManager.getNetworkState(network)))
    }

    override fun onLost(network: Network) {
        // NetworkMapUpdater ignores this state on ON_LOST and only removes the network.
        emitter.onNext(Triple(NetworkEvent2.ON_LOST, network, statusManager.getNetworkState(network)))
    }
}
