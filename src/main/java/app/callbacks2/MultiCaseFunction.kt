package app.callbacks2

import androidx.core.view.WindowInsetsCompat
import app.handlers.SingleMappingFunction
import app.insets.InsetsBuilder
import app.insets.TypeBuilder
import app.playback.MappingFunction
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
                (it as TypeBuilder).padding(top = true, horizontal = true)
                Unit
            }
            2 -> {
                (it as InsetsBuilder).type(displayCutout = true) { MappingFunction(2).invoke(this) }
                Unit
            }
            3 -> {
                (it as InsetsBuilder).type(WindowInsetsCompat.Type.systemBars()) { SingleMappingFunction(4).invoke(this) }
                Unit
            }
            else -> false
        }
    }
}
