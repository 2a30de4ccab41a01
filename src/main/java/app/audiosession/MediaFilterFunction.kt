package app.audiosession

import com.meldetor.player.audio.model.PlayerMedia

import network.NetworkObservableProvider
/**
 * Kind 3 (display-cutout insets of a layout lambda) and the former else kind (sync statuses that
 * pass a filter) are not kept: their targets lambdas.LayoutLambdas and status.SyncStatus exist
 * nowhere in this app, and no caller builds those kinds.
 */
class MediaFilterFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1 as PlayerMedia?
        1 -> {
            // Null and every value other than 2 give false.
            val value = p1 as Int?
            value != null && value == 2
        }
        // kind 2 (and any other)
        else -> (p1 as NetworkObservableProvider.NetworkStatus).isNetwork()
    }
}
