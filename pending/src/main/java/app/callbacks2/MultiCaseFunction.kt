package app.callbacks2

import androidx.core.view.WindowInsetsCompat
import app.dispatch.MappingFunction
import app.handlers.SingleMappingFunction
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import zumba.com.syncplay.api.model.Playlist

/**
 * Selector 0 maps a Playlist to its trimmed duration. Selectors 1 to 3 configure the given insetter
 * builder in place and return Unit. Any other selector gives false.
 */
class MultiCaseFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            0 -> (it as Playlist).trimmedDuration
            1 -> {
                (it as InsetterApplyTypeDsl).padding(top = true, horizontal = true)
                Unit
            }
            2 -> {
                (it as InsetterDsl).type(displayCutout = true) { MappingFunction(2).invoke(this) }
                Unit
            }
            3 -> {
                (it as InsetterDsl).type(WindowInsetsCompat.Type.systemBars()) { SingleMappingFunction(4).invoke(this) }
                Unit
            }
            else -> false
        }
    }
}
