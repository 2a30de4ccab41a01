/*
 * Lets the home list claim carousel items and build their holders. The holder is inflated
 * unattached to its parent and gets the home fragment's pager adapter, deep-link router and
 * analytics.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.CarouselHolder
import app.home.items.CarouselItem
import app.list.ItemManager
import app.list.ListItem
import zumba.com.syncplay.databinding.ItemCarouselBinding as DualPagerBinding

internal class CarouselDelegate(private val homeFragment: HomeFragment) : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is CarouselItem
  }

  override fun createViewHolder(inflater: LayoutInflater,
                                parent: ViewGroup): ItemManager.ViewHolder<*> {
    // These are lateinit fields of HomeFragment read when each holder is created, so they must be
    // set before the list shows its first carousel.
    return CarouselHolder(DualPagerBinding.inflate(
            inflater, parent, false),
            with(homeFragment) { pagerAdapter }, with(homeFragment) { deepLinkManager }, with(homeFragment) { analytics })
  }
}
