package playlists

import app.list.ListItem
import rx.Observable
import rx.Observer
import rx.subjects.PublishSubject
import ui.adapteritems.BaseAdapterItem
import zumba.com.syncplay.api.model.SimplePlaylist

/**
 * One playlist row. A row click sends the playlist to itemClicks, a click on its action button to
 * actionClicks; offlineVisible drives the offline mark.
 */
class PlaylistAction(
    val playlist: SimplePlaylist,
    val itemClicks: Observer<SimplePlaylist> = PublishSubject.create(),
    val actionClicks: Observer<SimplePlaylist> = PublishSubject.create(),
    val actionVisible: Boolean = false,
    val offlineVisible: Observable<Boolean> = Observable.just(false)
) : BaseAdapterItem() {

    override fun isSameItemAs(other: ListItem): Boolean =
        other is PlaylistAction && other.playlist.id == playlist.id

    override fun isSameContentAs(other: ListItem): Boolean =
        other is PlaylistAction && other.playlist == playlist && other.actionVisible == actionVisible
}
