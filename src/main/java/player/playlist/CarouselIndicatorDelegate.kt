/*
 * Lets the list adapter build rows for VideoChaptersItem entries. The handles method claims only
 * that item class, and createViewHolder inflates the carousel layout into a
 * VideoChaptersViewHolder.
 */
package player.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.FramePagerIndicatorBinding
import app.list.ItemManager
import app.list.ListItem
import app.video.ui.VideoChaptersItem
import app.video.ui.VideoChaptersViewHolder
import zumba.com.syncplay.R

// delegate for the pager item with its circle indicator
class CarouselIndicatorDelegate : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is VideoChaptersItem
  }

  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
    // The inflater is passed attachToRoot = false so the RecyclerView itself attaches the row to
    // parent.
    val view =
      inflater.inflate(R.layout.item_video_carousel_indicator, parent, false)
    // The cast fails unless the layout's root is a FrameLayout. The binding takes that root
    // together with its indicator and pager children.
    return VideoChaptersViewHolder(
      FramePagerIndicatorBinding(view as FrameLayout, view.findViewById(R.id.indicator), view.findViewById(R.id.pager))
    )
  }
}
