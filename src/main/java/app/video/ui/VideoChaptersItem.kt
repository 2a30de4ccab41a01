/*
 * List row holding the chapters and the streams that move the pager and report the chosen chapter;
 * any two such rows match as the same item and content.
 */
package app.video.ui

import app.list.ListItem
import rx.Observer
import rx.Observable
import ui.adapteritems.BaseAdapterItem
import zumba.com.syncplay.api.model.Chapter

data class VideoChaptersItem(
  val chapters: List<Chapter>,
  val selectedChapterObserver: Observer<Chapter>,
  val selectChapterObservable: Observable<Int>
) : BaseAdapterItem() {

  override fun isSameContentAs(item: ListItem): Boolean = item is VideoChaptersItem

  override fun isSameItemAs(item: ListItem): Boolean = true
}
