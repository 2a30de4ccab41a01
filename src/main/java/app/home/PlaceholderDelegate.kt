/*
 * Claims placeholder items and builds a clickable holder. It inflates home_placeholder unattached
 * to the parent and pairs the root with its placeholder_content child in a DoubleLinearBinding.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import carousel.ClickableItemHolder
import app.home.items.PlaceholderItem
import app.list.ItemManager
import app.list.ListItem
import app.binding.DoubleLinearBinding
import zumba.com.syncplay.R

class PlaceholderDelegate : ItemManager {

  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is PlaceholderItem
  }

  override fun createViewHolder(inflater: LayoutInflater,
                                parent: ViewGroup): ItemManager.ViewHolder<*> {
    // Throws ClassCastException unless the layout's root is a LinearLayout.
    val root = inflater.inflate(R.layout.home_placeholder, parent, false) as LinearLayout
    return ClickableItemHolder(DoubleLinearBinding(root, root.findViewById(R.id.placeholder_content)))
  }
}
