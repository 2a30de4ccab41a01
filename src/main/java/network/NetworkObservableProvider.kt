package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import rx.Emitter
import rx.Observable

/**
 * Streams the device's connectivity as NetworkStatus items: the current status on subscribe, then
 * every change, without repeats.
 */
class NetworkObservableProvider(context: Context) {

    private val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private val statuses: Observable<NetworkStatus> = Observable.create<NetworkStatus>({ emitter ->
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                emitter.onNext(currentStatus())
            }

            override fun onLost(network: Network) {
                emitter.onNext(currentStatus())
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                emitter.onNext(currentStatus())
            }
        }
        emitter.onNext(currentStatus())
        try {
            connectivityManager?.registerDefaultNetworkCallback(callback)
            emitter.setCancellation { connectivityManager?.unregisterNetworkCallback(callback) }
        } catch (e: RuntimeException) {
            // Without a callback the first status is the only one.
        }
    }, Emitter.BackpressureMode.LATEST)
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    fun currentStatus(): NetworkStatus {
        val manager = connectivityManager ?: return NetworkStatus(false)
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        return NetworkStatus(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }

    fun networkObservable(): Observable<NetworkStatus> = statuses

    fun observe(): Observable<NetworkStatus> = statuses

    /** Emits once, as soon as the network is available (at once when it already is). */
    fun networkReady(): Observable<NetworkStatus> = statuses.filter { it.isNetwork() }.take(1)

    data class NetworkStatus(val connected: Boolean) {
        fun isNetwork(): Boolean = connected
    }
}
