package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.ClickableItemHolder
import app.home.items.PlaceholderItem
import app.list.ItemManager
import app.list.ListItem
import app.binding.DoubleLinearBinding

/**
 * Handles PlaceholderItem entries, each shown by a ClickableItemHolder over a DoubleLinearBinding.
 */
class PlaceholderDelegate : ItemManager {

  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is PlaceholderItem
  }

  override fun createViewHolder(inflater: LayoutInflater,
                                parent: ViewGroup): ItemManager.ViewHolder<*> {
    return ClickableItemHolder(DoubleLinearBinding.inflate(inflater, parent))
  }
}
