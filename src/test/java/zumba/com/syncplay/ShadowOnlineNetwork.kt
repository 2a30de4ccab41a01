package zumba.com.syncplay

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part that Robolectric leaves out: Android tells a newly registered default-network callback about the
 * network the device is on (available, its capabilities, not blocked), and the capabilities of that network are asked
 * for as well. Robolectric tells nothing and gives bare capabilities, so WorkManager's network constraint never holds
 * and the app takes the device for offline. This device is online on a validated connection. Registered in robolectric.properties.
 */
@Implements(ConnectivityManager::class)
class ShadowOnlineNetwork : ShadowConnectivityManager() {

    @Implementation
    override fun registerDefaultNetworkCallback(callback: ConnectivityManager.NetworkCallback) {
        registerDefaultNetworkCallback(callback, Handler(Looper.getMainLooper()))
    }

    @Implementation
    override fun registerDefaultNetworkCallback(callback: ConnectivityManager.NetworkCallback, handler: Handler) {
        super.registerDefaultNetworkCallback(callback, handler)
        val network = activeNetwork ?: return
        val capabilities = online()
        handler.post {
            callback.onAvailable(network)
            callback.onCapabilitiesChanged(network, capabilities)
            callback.onBlockedStatusChanged(network, false)
        }
    }

    /** The device's network has the online capabilities (callers that ask rather than listen). */
    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? =
        if (network != null && network == activeNetwork) online() else super.getNetworkCapabilities(network)

    private fun online(): NetworkCapabilities {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        for (capability in ONLINE) shadowOf(capabilities).addCapability(capability)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        return capabilities
    }

    companion object {
        val ONLINE = intArrayOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
            NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
            NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
    }
}
