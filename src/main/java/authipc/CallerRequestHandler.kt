package authipc

import app.messenger.CallerInfo
import callbacks.CallerResultHandler
import io.reactivex.functions.Consumer

/**
 * Lets a caller in only when the maker's asset-links list names its package together with the SHA-256 fingerprint of
 * the certificate it is signed with; any other caller is refused (5000).
 */
internal class CallerRequestHandler(
    private val callerInfo: CallerInfo,
    private val callback: CallerResultHandler
) : Consumer<List<List<String>?>> {

    override fun accept(targets: List<List<String>?>) {
        val caller = callerInfo.appInfo.packageName + " " + callerInfo.sha256AppHash
        callback.onResult(targets.any { keys -> keys.orEmpty().contains(caller) })
    }
}
