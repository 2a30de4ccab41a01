package app.video.ui

import app.list.ListItem
import listeners.ClickListener
import ui.adapteritems.BaseAdapterItem

data class VideoPlayerActionsItem(
    val rewindClick: ClickListener<Any>,
    val fullScreenClick: ClickListener<Any>
) : BaseAdapterItem() {

  override fun isSameContentAs(item: ListItem): Boolean {
    return item is VideoPlayerActionsItem
  }

  override fun isSameItemAs(item: ListItem): Boolean = true
}
