/*
 * Routes SimpleHeaderAdapterItem rows of the home list to SimpleHeaderViewHolder, each built on a
 * SeparatorLabelBinding inflated against the parent view group.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemManager
import app.list.ListItem
import ui.adapteritems.SimpleHeaderAdapterItem
import ui.viewholders.SimpleHeaderViewHolder
import app.binding.SeparatorLabelBinding

internal class SectionDelegate : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    // Any other item type returns false, so the adapter looks to its other delegates for it.
    return baseAdapterItem is SimpleHeaderAdapterItem
  }

  override fun createViewHolder(inflater: LayoutInflater,
                                parent: ViewGroup): ItemManager.ViewHolder<*> {
    return SimpleHeaderViewHolder(SeparatorLabelBinding.inflate(inflater, parent))
  }
}
