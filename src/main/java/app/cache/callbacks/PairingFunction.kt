package app.cache.callbacks

import zumba.com.syncplay.api.model.extensions.ElementsPair

class PairingFunction(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(input1: Any?, input2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 attaches the element-to-media map to the change.
                val map = input1 as Map<ElementsPair, PlaylistMedia?>
                (input2 as PlaylistMediaChange).withMedia(map)
            }
            else -> (input1 as Boolean?) to (input2 as Int?)
        }
    }

}
