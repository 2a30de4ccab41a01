/*
 * Supplies one pager page per chapter, each showing that chapter's title, and uses the page's root
 * view itself as the key object the pager tracks.
 */
package app.video.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import databinding.FramePagerChapterBinding
import zumba.com.syncplay.api.model.Chapter

class ChaptersPagerAdapter(private val inflater: LayoutInflater) : PagerAdapter() {
  var chapters: List<Chapter> = listOf()

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val binding = FramePagerChapterBinding.inflate(inflater, container, false)
    val rootView = binding.root
    binding.chapterTitle.text = chapters[position].title
    // The view is inflated with attachToRoot false, so it is added here and removed again in
    // destroyItem.
    container.addView(rootView)
    return rootView
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

  override fun getCount(): Int = chapters.size
}
