package app.ui.video

import main.MainPresenter
import main.MediaEntry
import app.playlist.media.HeaderViewAdapterItem
import medialist.MediaListItem
import app.playlist.media.MediaListPresenter
import rx.Observable
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.ElementsPair

class VideoPresenter(mainPresenter: MainPresenter) : MediaListPresenter<Video>(mainPresenter) {

    /**
     * Keeps only the slots that take a video from each map emission; observeElementMap returns this same stream
     * every time.
     */
    @Suppress("UNCHECKED_CAST")
    private val data: Observable<Map<ElementsPair, MediaEntry>> = mainPresenter.mediaMapObservable
            .map { map -> map.filterKeys { it.videoElement != null } as Map<ElementsPair, MediaEntry> }

    override fun createHeaderItem(): HeaderViewAdapterItem = HeaderViewAdapterItem(false)

    /**
     * A null entry gives an item with no video, whose mediaItem is then null.
     */
    override fun createItem(elementPair: ElementsPair, media: MediaEntry?, isVisibleInMediaList: Boolean): MediaListItem<Video> =
            VideoListItem(elementPair, media?.video, mainPresenter.addActionSubject, mainPresenter.mediaMapSubject, isVisibleInMediaList)

    override fun observeElementMap(): Observable<Map<ElementsPair, MediaEntry>> = data
}
