/*
 * Kind 0 registers system-bar inset handling on an InsetsBuilder, hands that type's settings to
 * TypeSelectFunction(2), and returns Unit. Every other kind turns a ResultStatus into a maybe: a
 * Success value becomes a JustMaybe after a non-null check, and a Failure becomes the shared
 * EmptyMaybe.
 */
package app.cache.callbacks

import app.dispatch.TypeSelectFunction
import androidx.core.view.WindowInsetsCompat
import result.ResultStatus as DownloadResult
import app.insets.InsetsBuilder
import app.reactive.checks.ObjectChecks
import app.reactive.maybe.EmptyMaybe
import app.reactive.maybe.JustMaybe

/** Shared function object; [kind] selects insets setup or wrapping a result into a maybe. */
class AppUpdateMapFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return if (kind != 0) {
            val it = p1 as DownloadResult<*, *>
            when (it) {
                is DownloadResult.Success -> {
                    val item = it.value
                    ObjectChecks.requireNonNull(item, "item is null")
                    JustMaybe(item)
                }
                is DownloadResult.Failure -> EmptyMaybe.INSTANCE
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            val it = p1 as InsetsBuilder
            it.type(WindowInsetsCompat.Type.systemBars()) { TypeSelectFunction(2).invoke(this) }
            Unit
        }
    }
}
