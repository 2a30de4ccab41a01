/*
 * Watches Android connectivity and publishes whether a validated internet network exists. One
 * callback registration feeds NetworkChangeCallback events into a scan driven by NetworkMapUpdater
 * and seeded from the active network. The map is reduced to its first state, logged by
 * NetworkStatusLogger and turned into a Boolean. replay(1).refCount() shares that registration
 * among subscribers, replays the latest value, and unregisters once the last subscriber disposes.
 * The callback and the logger call getNetworkState and isInternetValidated while events arrive.
 */
package app.network.status

import arrow.core.None
import arrow.core.Some
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.Callable
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.logging.AppLogger
import androidx.core.content.ContextCompat
import player.analytics.Analytics

class NetworkStatusManager(
    context: Context,
    val uiScheduler: Scheduler,
    analytics: Analytics,
    val logger: AppLogger,
    crashlytics: Any?
) : InternetStatusSource {

    /**
     * Null when the service is missing; every use then falls back: no registration, an empty seed
     * and no validation.
     */
    val connectivityManager: ConnectivityManager? = ContextCompat.getSystemService(context, ConnectivityManager::class.java)

    val internetStatus: Observable<Boolean> = Observable.create<Triple<NetworkEvent2, Network, NetworkState>> { emitter ->

        val callback = NetworkChangeCallback(emitter, this)

        // Ties unregistration to disposal, which refCount triggers when the last subscriber
        // leaves.
        emitter.setCancellable {
            connectivityManager?.unregisterNetworkCallback(callback)
        }

        // Registers with the same two capabilities that isInternetValidated checks.
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build(),
            callback
        )

    }.scanWith<Map<Network, NetworkState>>(
        // start with the active network, if it already has validated internet
        Callable<Map<Network, NetworkState>> {
            // Seed example: an active network A with validated internet gives {A: state}; no
            // active network, or one without internet, gives an empty map.
            when (val activeNetwork = connectivityManager?.activeNetwork) {
                // This seed is evaluated on each upstream subscription.
                null -> emptyMap()
                else -> listOf(activeNetwork)
                    .map { it to getNetworkState(it) }
                    .filter { it.second.hasInternet }
                    .let {
                        when (it.size) {
                            0 -> emptyMap()
                            else -> it.toMap()
                        }
                    }
            }
        },
        NetworkMapUpdater()
    ).distinctUntilChanged()
        .map { networkMap ->
            networkMap.values.firstOrNull()?.let { Some(it) } ?: None
        }
        .map(
            NetworkStatusLogger(
                manager = this,
                listener = analytics
            )
        )
        .map {
            // Some means the map held at least one network with internet, so an empty map yields
            // false.
            it is Some
        }
        .replay(1)
        .refCount()

    /**
     * Delivers the shared internetStatus on uiScheduler, so subscribers receive values on that
     * scheduler.
     */
    override fun observeHasInternet(): Observable<Boolean> {
        return internetStatus
            .map { it }
            .observeOn(uiScheduler)
    }

    /**
     * False when capabilities are unavailable; otherwise it needs both INTERNET and VALIDATED.
     */
    fun isInternetValidated(network: Network?): Boolean {
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
        return (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false)
                &&
                (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false)

    }

    /** Whether [network] reaches the internet ([isInternetValidated]), as the retry policy asks. */
    fun isConnected(network: Network?): Boolean = isInternetValidated(network)

    /** Whether the active network reaches the internet. */
    fun isConnected(): Boolean = isInternetValidated(connectivityManager?.activeNetwork)

    /** Whether the internet is reachable, on each network change ([internetStatus]). */
    val networkActive: Observable<Boolean> get() = internetStatus

    /** The scheduler network changes are observed on ([uiScheduler]). */
    val scheduler: Scheduler get() = uiScheduler

    /**
     * Reads capabilities for each field; without capabilities the state is hasInternet false,
     * bandwidth 0 and type NO_NETWORK.
     */
    fun getNetworkState(network: Network) = NetworkState(
        hasInternet = isInternetValidated(network),
        downLinkBandwidthKbps = connectivityManager?.getNetworkCapabilities(network)?.linkDownstreamBandwidthKbps ?: 0,
        type = connectivityManager?.getNetworkCapabilities(network)?.let {
            when {
                // WIFI is checked first, so a network with both transports reports WIFI.
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    NetworkType.WIFI
                }
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    NetworkType.CELLULAR
                }
                else -> {
                    NetworkType.OTHER
                }
            }
        } ?: NetworkType.NO_NETWORK
    )

}
