/*
 * Performs one of five checks or setups chosen by kind: system-bar padding on an InsetsBuilder, a
 * blank-text test, an update-availability test on a ResultStatus, animated margins on a
 * TypeBuilder, and a below-one test on a Float. The checks return a Boolean and the setups return
 * Unit.
 */
package app.cache.callbacks

import androidx.core.view.WindowInsetsCompat
import result.ResultStatus as DownloadResult
import app.insets.InsetsBuilder
import app.insets.TypeBuilder
import app.network.error.ErrorResult
import app.update.UpdateCheckInfo
import app.update.availability

/** Shared function object; [kind] selects which check or insets setup it performs. */
class MiscPredicateFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as InsetsBuilder
                it.type(WindowInsetsCompat.Type.systemBars()) { IdentityOrCastFunction(0).invoke(this) }
                Unit
            }
            1 -> {
                // True for null, empty or whitespace-only text.
                val it = p1 as String?
                it.isNullOrBlank()
            }
            2 -> {
                val appUpdateInfo = p1 as DownloadResult<*, *>
                when (appUpdateInfo) {
                    is DownloadResult.Success -> {
                        (appUpdateInfo.value as UpdateCheckInfo).availability == 2
                    }
                    is DownloadResult.Failure -> {
                        // A Failure always yields false; the cast only requires its value to be an
                        // ErrorResult.
                        appUpdateInfo.value as ErrorResult
                        false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val it = p1 as TypeBuilder
                it.margin(horizontal = true, vertical = true, animated = true)
                Unit
            }
            else -> {
                val it = p1 as Float
                // Example: 0.5f gives true, while 1.0f and anything larger give false.
                it < 1.0f
            }
        }
    }
}
