package app.ui.video

import main.MainPresenter
import main.MediaEntry
import medialist.LoadingItem
import medialist.MediaListItem
import app.playlist.media.MediaListPresenter
import rx.Observable
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.ElementsPair

class VideoPresenter(mainPresenter: MainPresenter) : MediaListPresenter<Video>(mainPresenter) {

    /**
     * Keeps only the videos map from each mediaData emission; getData returns this same stream
     * every time.
     */
    private val data: Observable<Map<ElementsPair, MediaEntry>> = mainPresenter.mediaData.map { it.videos }

    override fun createLoadingItem(): LoadingItem = LoadingItem(false)

    /**
     * A null entry gives an item with no video, whose itemId is then null.
     */
    override fun getHeaderItem(elementsPair: ElementsPair, entry: MediaEntry?, isHeader: Boolean): MediaListItem<Video> =
            VideoListItem(elementsPair, entry?.media, mainPresenter.addActions, mainPresenter.removeActions, isHeader)

    override fun getData(): Observable<Map<ElementsPair, MediaEntry>> = data
}
