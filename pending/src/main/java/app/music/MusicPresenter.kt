package app.music

import app.cache.callbacks.EditPlaylistViewModel
import app.cache.callbacks.PlaylistMediaChange.RemoveMediaChange
import app.playlist.media.HeaderViewAdapterItem
import app.playlist.media.MediaListPresenter
import rx.Observable
import rx.Observer
import app.cache.callbacks.PlaylistMedia
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.extensions.ElementsPair

class MusicPresenter(mainPresenter: EditPlaylistViewModel) :
        MediaListPresenter<Music>(mainPresenter) {

    /**
     * This reuses the main presenter's observable, so this list sees the same element map as the
     * other lists built on it.
     */
    @Suppress("UNCHECKED_CAST")
    val elements = mainPresenter.mediaMapObservable as Observable<Map<ElementsPair, PlaylistMedia>>

    override fun observeElementMap() = elements

    /**
     * media may be null; the item then has null content, and removing it does nothing.
     */
    override fun createItem(pair: ElementsPair, media: PlaylistMedia?, enabled: Boolean) =
            MusicListItem(pair, media?.music, mainPresenter.addActionSubject, removeAction, enabled)

    override fun createHeaderItem() = HeaderViewAdapterItem(true)

    /** Removals go into the view model's stream of media changes. */
    @Suppress("UNCHECKED_CAST")
    private val removeAction = mainPresenter.mediaMapSubject as Observer<RemoveMediaChange>
}
