/*
 * Builds the rows for one media page of the playlist editor from an element map that a subclass
 * supplies. items waits to call observeElementMap until someone subscribes. It turns each emitted
 * map into a header item followed by one item per entry, passing whether that entry's media is
 * non-null. Its emissions go through holdEmissionUntil with the main presenter's refreshSubject.
 */
package app.playlist.media

import app.cache.callbacks.EditPlaylistViewModel
import app.cache.callbacks.PlaylistMedia
import app.list.ListItem
import qualarel.com.zumbacommons.extensions.holdEmissionUntil
import mediaitems.MediaItem
import rx.Observable
import zumba.com.syncplay.api.model.extensions.ElementsPair

abstract class MediaListPresenter<T : MediaItem>(
    val mainPresenter: EditPlaylistViewModel
) {
    val items: Observable<List<ListItem>> = Observable.defer { observeElementMap() }.map { elements ->
        listOf<ListItem>(createHeaderItem()) + elements.map { (elementPair, media) ->
            createItem(elementPair, media, media != null)
        }
    }.holdEmissionUntil(mainPresenter.refreshSubject)

    /** The item for one element pair (the same as createItem). */
    fun toItem(elementPair: ElementsPair, media: PlaylistMedia?, available: Boolean): MediaAdapterItem<T> =
        createItem(elementPair, media, available)

    /** The header item (the same as createHeaderItem). */
    fun headerItem(): HeaderViewAdapterItem = createHeaderItem()
    abstract fun createHeaderItem(): HeaderViewAdapterItem

    abstract fun observeElementMap(): Observable<Map<ElementsPair, PlaylistMedia>>

    abstract fun createItem(
        elementPair: ElementsPair,
        media: PlaylistMedia?,
        isVisibleInMediaList: Boolean
    ): MediaAdapterItem<T>
}
