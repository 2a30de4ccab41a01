package app.cache.callbacks

import app.download.DownloadResult
import app.insets.InsetsBuilder
import app.insets.TypeBuilder
import app.network.error.ErrorResult
import app.ui4.setMessageHandler
import app.update.UpdateCheckInfo

/** Shared function object; [kind] selects which check or insets setup it performs. */
class MiscPredicateFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 and 3 configure insets and return Unit. Every other kind returns a Boolean.
        return when (kind) {
            0 -> {
                val it = p1 as InsetsBuilder
                it.setMessageHandler(IdentityOrCastFunction(0))
                Unit
            }
            1 -> {
                val it = p1 as String?
                it.isNullOrBlank()
            }
            2 -> {
                val appUpdateInfo = p1 as DownloadResult<*>
                // Only a Success whose UpdateCheckInfo has availability 2 yields true. A Failure
                // always yields false.
                when (appUpdateInfo) {
                    is DownloadResult.Success -> {
                        (appUpdateInfo.value as UpdateCheckInfo).availability == 2
                    }
                    is DownloadResult.Failure -> {
                        // The cast throws if the failure payload is not an ErrorResult.
                        appUpdateInfo.value as ErrorResult
                        false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val it = p1 as TypeBuilder
                TypeBuilder.applyMask(it, 15)
                Unit
            }
            else -> {
                // Any kind above 3 expects a Float and is true only strictly below 1.0.
                val it = p1 as Float
                it < 1.0f
            }
        }
    }
}
