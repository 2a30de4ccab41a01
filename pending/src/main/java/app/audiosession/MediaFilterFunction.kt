package app.audiosession

import com.meldetor.player.audio.model.PlayerMedia

import connectivity.ConnectionMonitor
import insets.InsetsScope
import lambdas.LayoutLambdas
import status.SyncStatus

class MediaFilterFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1 as PlayerMedia?
        1 -> {
            // Null and every value other than 2 give false.
            val value = p1 as Int?
            value != null && value == 2
        }
        2 -> (p1 as ConnectionMonitor.Connection).isNetwork()
        3 -> {
            InsetsScope.padding(p1 as InsetsScope, LayoutLambdas(4), 223)
            Unit
        }
        else -> {
            // Only Syncing, Pending and Completed pass. Null and every other status are filtered
            // out.
            val status = p1 as SyncStatus?
            status is SyncStatus.Syncing || status is SyncStatus.Pending || status is SyncStatus.Completed
        }
    }
}
