/*
 * Builds rows for BaseVideoAdapterItem entries as VideoViewHolders. Each one uses a swipe item
 * binding and the owning fragment's image loader.
 */
package player.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SwipeItemBinding2
import app.list.ItemManager
import app.list.ListItem
import media.list.VideoViewHolder
import ui.adapteritems.BaseVideoAdapterItem

class ImageItemDelegate(private val fragment: VideoPlayerListFragment) : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is BaseVideoAdapterItem
  }

  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
    val binding = SwipeItemBinding2.inflate(inflater, parent)
    // The image loader is read from the fragment each time a holder is created, so the fragment
    // must already be injected.
    return VideoViewHolder(binding, fragment.imageLoader, false)
  }
}
