package player.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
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
    return CountHeaderViewHolder(TextViewBinding.bind(rootView))
  }
}
