/*
 * Pass-through map step in the internet-status chain. For a present NetworkState it builds a log
 * line and writes it to manager.logger and to a Crashlytics custom key. For an absent state it
 * calls listener.requestRefresh. The item is always returned unchanged, so downstream sees the
 * same Option.
 */
package app.network.status

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.firebase.crashlytics.FirebaseCrashlytics

class NetworkStatusLogger(
    private val manager: NetworkStatusManager,
    private val listener: NetworkRefreshListener
) : (Option<NetworkState>) -> Option<NetworkState> {
    override fun invoke(item: Option<NetworkState>): Option<NetworkState> {

        val newValue = when (item) {
            is None -> {
                item
            }
            is Some -> {
                // The message combines the item's type and bandwidth with a quality flag read live
                // from the active network at log time, not from the network the item came from.
                val messageValue: String = item.value.let {
                    val activeNetwork = manager.connectivityManager?.activeNetwork
                    // is_good needs a validated active network with downstream bandwidth of at
                    // least 40 * 1000 = 40000 kbps; missing capabilities count as 0, so the flag
                    // is false.
                    val isGoodConnection =
                        manager.isInternetValidated(activeNetwork) && (manager.connectivityManager?.getNetworkCapabilities(
                            activeNetwork
                        )?.linkDownstreamBandwidthKbps
                            ?: 0) >= 40 * 1000

                    val logMessage = "type=${it.type}, is_good=${isGoodConnection}, bandwidth=${it.downLinkBandwidthKbps}"

                    logMessage
                }
                Some(messageValue)
            }
        }

        when (newValue) {
            is None -> Unit
            is Some -> {
                val message = newValue.value as String

                manager.logger.log("NetworkStatusManager", message)

                // push the network status to firebase crashlytics as a custom key
                val crashlytics = FirebaseCrashlytics.getInstance()
                // Only a String ever reaches this loop, so the String? branch sets the key.
                for ((key, value) in arrayOf<Pair<String, Any?>>("Network status" to message)) {
                    when (value) {
                        is Boolean -> crashlytics.setCustomKey(key, value)
                        is Int -> crashlytics.setCustomKey(key, value)
                        is Long -> crashlytics.setCustomKey(key, value)
                        is Float -> crashlytics.setCustomKey(key, value)
                        is Double -> crashlytics.setCustomKey(key, value)
                        is String? -> crashlytics.setCustomKey(key, value ?: "")
                    }
                }
            }
        }

        // Runs after logging, so a refresh is requested for every None item.
        if (item !is Some) {
            listener.requestRefresh()
        }

        return item
    }
}
