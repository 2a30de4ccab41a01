/*
 * Fills a video header with the subtitle and description, each hidden when empty, the exclusive
 * banner, a formatted play count and a scrolling row of category tags. One categories manager
 * lives with the holder and is started or stopped by the item's two signals. Those subscriptions
 * are kept in disposables.
 */
package app.video.ui

import app.list.ListItem
import app.player.ui.ExclusiveHeaderBinder
import app.player.ui.InfiniteScrollSetup
import app.ui4.isNotNullOrEmpty
import app.ui4.setVisible
import qualarel.com.zumbacommons.extensions.addTo
import databinding.VideoHeaderBinding
import ui.adapteritems.CategoryTagAdapterItem
import ui.viewholders.BaseViewHolder
import zumba.com.syncplay.R
import zumba.com.syncplay.widget.infinitescroll.InfiniteScrollCategoriesManager
import java.text.NumberFormat
import java.util.Locale

class VideoHeaderViewHolder(
  binding: VideoHeaderBinding
) : BaseViewHolder<ListItem>(binding) {

  /**
   * Kept for the holder's lifetime, so the start and stop calls act on the same manager that bind
   * sets up.
   */
  val categoriesManager: InfiniteScrollCategoriesManager = InfiniteScrollCategoriesManager()

  override fun bind(item: ListItem) {
    item as VideoHeaderItem
    binding as VideoHeaderBinding
    super.bind(item)
    val video = item.video
    binding.subtitle.apply {
      text = video.subtitle
      setVisible(text.isNotNullOrEmpty())
    }

    binding.description.apply {
      setVisible(video.description.isNotNullOrEmpty())
      text = video.description
    }

    ExclusiveHeaderBinder.bindExclusiveHeader(
      binding.exclusiveHeader,
      video.isZumbaExclusive,
      video.isPreRelease,
      video.relatedMusic?.specialNotes
    )

    // Uses Locale.US grouping, so 1234567 is shown as 1,234,567 before it goes into the string
    // resource.
    binding.playCount.text = itemView.context.getString(
        R.string.video_play_count,
        NumberFormat
            .getNumberInstance(Locale.US)
            .format(video.playCount.toDouble())
    )

    InfiniteScrollSetup.setupCategories(
        categoriesManager,
        binding.videoHeaderCategoriesRecyclerView,
        itemView.resources,
        video.categories.map {
          // Each tag forwards taps to the item's selectedCategory observer.
          CategoryTagAdapterItem(it, item.selectedCategory)
        }
    )

    item.startCategoryScrolling
      .subscribe {
        categoriesManager.startScrolling()
      }
      .addTo(disposables)

    item.stopCategoryScrolling
      .subscribe {
        categoriesManager.stopScrolling()
      }
      .addTo(disposables)
  }
}
