/*
 * Claims category items for the home list and builds their holders from a CardImageBinding. Each
 * holder also gets the fragment's image loader, which is read at creation time, so it must already
 * be set.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemManager
import app.list.ListItem
import ui.adapteritems.CategoryAdapterItem
import ui.viewholders.CategoryViewHolder
import app.binding.CardImageBinding

class ImageRowDelegate(private val homeFragment: HomeFragment)
  : ItemManager {

  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is CategoryAdapterItem
  }

  override fun createViewHolder(inflater: LayoutInflater,
                                parent: ViewGroup): ItemManager.ViewHolder<*> {
    return CategoryViewHolder(CardImageBinding.inflate(inflater, parent),
            with(homeFragment) {
              imageLoader
            })
  }
}
