/*
 * A music row in a playlist-editing list, holding its ElementsPair key, the music content (which
 * may be null), the add and remove action sinks, and an enabled flag. The list compares rows by
 * key for content and by equals for identity.
 */
package app.music

import app.list.ListItem
import events.ActionSink
import app.playlist.media.MediaAdapterItem
import app.cache.callbacks.AddAction
import app.cache.callbacks.RemoveMediaChange
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.extensions.ElementsPair

class MusicListItem(override val elementsPair: ElementsPair,
                    val content: Music?,
                    val addAction: ActionSink<AddAction>,
                    val removeAction: ActionSink<RemoveMediaChange>,
                    val enabled: Boolean) : MediaAdapterItem<Music>() {

    /**
     * Null when the row's music content is missing.
     */
    override val mediaItem: Music?
        get() = content

    val type = MediaType.MUSIC

    /**
     * Rows hold the same content when their ElementsPair keys are equal, whatever their enabled
     * state.
     */
    override fun isSameContentAs(item: ListItem): Boolean = item is MusicListItem && (item.elementsPair == elementsPair)

    /**
     * Identity is decided by equals on the two items.
     */
    override fun isSameItemAs(item: ListItem): Boolean = item is MusicListItem && item == this

}
