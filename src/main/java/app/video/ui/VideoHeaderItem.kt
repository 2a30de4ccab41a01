package app.video.ui

import app.list.ListItem
import rx.Observer
import rx.Observable
import ui.adapteritems.BaseAdapterItem
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.Video

/**
 * Header row for a video, carrying the category-tap observer and the signals that start and stop
 * category scrolling.
 */
class VideoHeaderItem(
  val video: Video,
  val selectedCategory: Observer<Category>,
  val startCategoryScrolling: Observable<Unit>,
  val stopCategoryScrolling: Observable<Unit>
) : BaseAdapterItem() {

  override fun isSameContentAs(item: ListItem): Boolean {
    return item is VideoHeaderItem && video.id == item.video.id
  }

  /**
   * Casts without a type check, so it assumes the other item is a VideoHeaderItem.
   */
  override fun isSameItemAs(item: ListItem): Boolean = video == (item as VideoHeaderItem).video
}
