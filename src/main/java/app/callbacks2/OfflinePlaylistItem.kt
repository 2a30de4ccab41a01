/*
 * Holds a playlist's offline switch listener plus its offline-state and duration streams as one
 * list row; any two such rows match.
 */
package app.callbacks2

import ui.adapteritems.BaseAdapterItem
import app.cache.callbacks.ClickListener
import app.list.ListItem

class OfflinePlaylistItem(
      val offlineSwitchChange: ClickListener<Boolean>,
      val isOfflinePlaylist: rx.Observable<Boolean>,
      val durationObservable: rx.Observable<Int>
) : BaseAdapterItem() {
  override fun isSameItemAs(item: ListItem): Boolean = item is OfflinePlaylistItem

  override fun isSameContentAs(item: ListItem): Boolean = true
}
