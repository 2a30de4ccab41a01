/*
 * Selects normal editing, or a single pick that adds one music item to enabled template elements.
 */
package app.cache.callbacks

import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.TemplateElement

sealed class EditPlaylistMode {
    class DefaultMode : EditPlaylistMode()
    class SinglePickMode(
            val musicToAdd: Music,
            val elementsToEnable: ArrayList<TemplateElement>
    ) : EditPlaylistMode()
}
