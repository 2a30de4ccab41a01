/*
 * Routes ClickableTextAdapterItem rows to ClickableTextViewHolder over a LinearTextBinding2
 * inflated against the parent. These rows take the full width of the two-column grid, because
 * HomeSpanSizeLookup gives only category items a single span.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemManager
import app.list.ListItem
import ui.adapteritems.ClickableTextAdapterItem
import ui.viewholders.ClickableTextViewHolder
import app.binding.LinearTextBinding2

internal class TileDelegate : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is ClickableTextAdapterItem
  }

  override fun createViewHolder(inflater: LayoutInflater,
                                parent: ViewGroup): ItemManager.ViewHolder<*> {
    return ClickableTextViewHolder(LinearTextBinding2.inflate(inflater, parent))
  }
}
