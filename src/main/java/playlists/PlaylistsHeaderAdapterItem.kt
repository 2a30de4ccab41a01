/*
 * Header row data: the playlist count, the observer the new-playlist button feeds, and whether the
 * count label may be shown.
 */
package playlists

import ui.adapteritems.BaseAdapterItem
import app.list.ListItem
import rx.Observer

data class PlaylistsHeaderAdapterItem(
    val songCount: Int,
    val newPlaylistClickObserver: Observer<Any>,
    val shouldDisplayCount: Boolean
) : BaseAdapterItem() {

    override fun isSameContentAs(item: ListItem): Boolean = item is PlaylistsHeaderAdapterItem

    override fun isSameItemAs(item: ListItem): Boolean = songCount == (item as PlaylistsHeaderAdapterItem).songCount

}
