package app.cache.callbacks

import app.dispatch.TypeSelectFunction
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.InsetterDsl
import io.reactivex.Maybe
import result.ResultStatus as DownloadResult

/** Shared function object; [kind] selects insets setup or wrapping a result into a maybe. */
class AppUpdateMapFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any non-zero kind, negatives included, maps a DownloadResult. Only 0 sets up insets.
        return if (kind != 0) {
            val it = p1 as DownloadResult<*, *>
            when (it) {
                is DownloadResult.Success -> {
                    val item = it.value
                    // A Success carrying null throws here instead of giving an empty maybe. A
                    // Failure always becomes empty.
                    Maybe.just(item!!)
                }
                is DownloadResult.Failure -> Maybe.empty<Any>()
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            val it = p1 as InsetterDsl
            it.type(WindowInsetsCompat.Type.systemBars()) { TypeSelectFunction(2).invoke(this) }
            Unit
        }
    }
}
