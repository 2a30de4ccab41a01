/*
 * Binds a chapters row by filling one reusable pager adapter and hooking up the page indicator. It
 * then wires two streams: one moves the pager to each emitted index, and one reports the chapter
 * of each selected page.
 */
package app.video.ui

import android.view.LayoutInflater
import app.list.ListItem
import app.player.ui.ViewPagerObservable
import qualarel.com.zumbacommons.extensions.addTo
import app.binding.FramePagerIndicatorBinding
import rx.Observable
import ui.viewholders.BaseViewHolder

class VideoChaptersViewHolder(binding: FramePagerIndicatorBinding) : BaseViewHolder<ListItem>(binding) {

  /**
   * Created once per holder and reused across binds; only its chapter list changes between items.
   */
  private val pagerAdapter: ChaptersPagerAdapter

  init {
    val inflater = LayoutInflater.from(itemView.context)
    pagerAdapter = ChaptersPagerAdapter(inflater)
  }

  override fun bind(item: ListItem) {
    item as VideoChaptersItem
    binding as FramePagerIndicatorBinding
    super.bind(item)

    binding.itemChaptersPager.apply {
      adapter = pagerAdapter
      pagerAdapter.chapters = item.chapters
      pagerAdapter.notifyDataSetChanged()
      binding.indicator.setViewPager(this)
    }

    item.selectChapterObservable
      .subscribe { binding.itemChaptersPager.currentItem = it }
      .addTo(disposables)

    // Emits the chapter of each page selected in the pager
    Observable.create(ViewPagerObservable(binding.itemChaptersPager))
      .map { page -> page.first }
      .filter { position -> position >= 0 }
      .map { item.chapters[it] }
      .subscribe(item.selectedChapterObserver)
      .addTo(disposables)
  }
}
