package app.callbacks2

import app.handlers.SingleMappingFunction
import app.insets.InsetsBuilder
import app.insets.TypeBuilder
import app.playback.MappingFunction
import app.ui4.setMessageHandler
import qualarel.com.zumbacommons.extensions.constantFalse
import zumba.com.syncplay.api.model.Playlist

/**
 * Selector 0 maps a Playlist to its trimmed duration. Selectors 1 to 3 configure the given builder
 * in place and return Unit. Any other selector goes to constantFalse.
 */
class MultiCaseFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            0 -> (it as Playlist).trimmedDuration
            1 -> {
                TypeBuilder.applyDefaults(it as TypeBuilder, 109)
                Unit
            }
            2 -> {
                InsetsBuilder.typeDefaults(it as InsetsBuilder, MappingFunction(2), 223)
                Unit
            }
            3 -> {
                (it as InsetsBuilder).setMessageHandler(SingleMappingFunction(4))
                Unit
            }
            else -> it.constantFalse()
        }
    }
}
