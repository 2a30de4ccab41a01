/*
 * Row holding the rewind and full-screen click observers; any two such rows count as the same item
 * with the same content.
 */
package app.video.ui

import app.list.ListItem
import rx.Observer
import ui.adapteritems.BaseAdapterItem

data class VideoPlayerActionsItem(
    val rewindClick: Observer<Any>,
    val fullScreenClick: Observer<Any>
) : BaseAdapterItem() {

  override fun isSameContentAs(item: ListItem): Boolean {
    return item is VideoPlayerActionsItem
  }

  override fun isSameItemAs(item: ListItem): Boolean = true
}
