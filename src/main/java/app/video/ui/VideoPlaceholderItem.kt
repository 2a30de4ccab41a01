package app.video.ui

import app.list.ListItem
import ui.adapteritems.BaseAdapterItem

/**
 * Placeholder row that matches no item or content, not even another placeholder.
 */
class VideoPlaceholderItem : BaseAdapterItem() {

  override fun isSameContentAs(item: ListItem) = false

  override fun isSameItemAs(item: ListItem) = false
}
