/*
 * Claims LoadingAdapterItem entries. For each one it inflates a HeaderBinding into the parent and
 * binds it through a MusicItemBinder.
 */
package player.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HeaderBinding
import app.list.ItemManager
import app.list.ListItem
import app.music.MusicItemBinder
import ui.adapteritems.LoadingAdapterItem

// delegate for the loading list item
class HeaderItemDelegate : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is LoadingAdapterItem
  }

  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
    val binding = HeaderBinding.inflate(inflater, parent)
    return MusicItemBinder(binding)
  }
}
