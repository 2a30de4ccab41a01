package player.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding.TextViewBinding
import app.list.ItemManager
import app.list.ListItem
import app.search.CountHeaderViewHolder
import app.video.ui.VideoPlaceholderItem
import zumba.com.syncplay.R

// delegate for the placeholder text item
class TextItemDelegate : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    // Only VideoPlaceholderItem rows get this holder.
    return baseAdapterItem is VideoPlaceholderItem
  }

  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
    val rootView = inflater.inflate(R.layout.item_video_placeholder, parent, false)
    // The placeholder row reuses CountHeaderViewHolder for its single text view.
    // variant 1: a plain text row (only variant 0 fills a count header)
    return CountHeaderViewHolder(TextViewBinding(rootView as TextView), 1)
  }
}
