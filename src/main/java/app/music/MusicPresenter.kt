/*
 * Feeds music rows to the shared media-list presenter. It re-types the main presenter's media map
 * stream and turns each entry into a MusicListItem that shares the main presenter's add and remove
 * sinks.
 */
package app.music

import app.playlist.media.HeaderAdapterItem
import app.playlist.media.MediaListPresenter
import playlist.PlaylistMainPresenter
import rx.Observable
import app.cache.callbacks.PlaylistMedia
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.extensions.ElementsPair

class MusicPresenter(mainPresenter: PlaylistMainPresenter) :
        MediaListPresenter<Music>(mainPresenter) {

    /**
     * The cast is unchecked, so map entries of another type fail only later, where they are used.
     */
    @Suppress("UNCHECKED_CAST")
    val elements = mainPresenter.mediaMapObservable as Observable<Map<ElementsPair, PlaylistMedia>>

    override fun observeElementMap() = elements

    /**
     * A null media gives a row with null content, whose remove handler then emits nothing.
     */
    override fun createItem(pair: ElementsPair, media: PlaylistMedia?, enabled: Boolean) =
            MusicListItem(pair, media?.music, mainPresenter.addAction, mainPresenter.removeAction, enabled)

    override fun createHeaderItem() = HeaderAdapterItem(true)
}
