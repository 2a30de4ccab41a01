/*
 * Binds a CarouselItem into a list row by setting up the right-hand pager with the shared
 * FeaturedPagerAdapter and loading the item's featured entries. It then wires four Rx streams into
 * the inherited subscriptions. Visibility changes drive the right layout, pager events reach the
 * item's page observer and scroll-state callback, and navigation strings from the adapter go to
 * DeeplinkRouter.
 */
package carousel

import player.analytics.Analytics
import zumba.com.syncplay.databinding.ItemCarouselBinding as DualPagerBinding
import app.deeplink.DeeplinkRouter
import app.adapters2.ActivityDispatcher
import app.adapters2.NavigationDispatcher
import app.adapters2.ViewPagerDispatcher
import app.home.FeaturedPagerAdapter
import home.CarouselItem
import app.list.ListItem
import rx.Emitter
import rx.Observable
import viewholder.BaseViewHolder
import views.setVisible
import zumba.com.syncplay.R

class CarouselHolder(
    binding: DualPagerBinding,
    val pagerAdapter: FeaturedPagerAdapter,
    val deepLinkManager: DeeplinkRouter,
    val analytics: Analytics
) : BaseViewHolder<ListItem>(binding) {

    override fun bind(item: ListItem) {
        // Both casts throw ClassCastException unless the item is a CarouselItem and the binding is
        // an ItemCarouselBinding.
        item as CarouselItem
        val binding = binding as DualPagerBinding
        super.bind(item)

        val pager = binding.rightPager
        pager.adapter = pagerAdapter
        // Standard ViewPager setting that keeps two pages on each side of the current page alive.
        pager.offscreenPageLimit = 2
        pager.pageMargin = pager.resources.getDimensionPixelSize(R.dimen.margin_xsmall)
        // The pager starts hidden, so any later showing must come from code outside this method.
        pager.setVisible(false)

        // The adapter is shared across binds, so the featured list is replaced before the change
        // notice triggers a redraw.
        pagerAdapter.featured = item.featured
        pagerAdapter.notifyDataSetChanged()

        // All four subscriptions are registered with a single call.
        subscriptions.addAll(
                item.visibilityChanges.subscribe {
                    binding.rightLayout.changeVisibilityTogether(it)
                },
                Observable.create<Int>(
                        ViewPagerDispatcher(binding.rightPager, 2)::perform,
                        Emitter.BackpressureMode.LATEST
                )
                        .subscribe(item.pageObserver),
                Observable.create<Int>(
                        ActivityDispatcher(binding.rightPager, 1)::perform,
                        Emitter.BackpressureMode.LATEST
                ).subscribe {
                    item.onPageScrollStateChanged(it)
                },
                Observable.create<String>(
                        NavigationDispatcher(pagerAdapter, 3)::perform,
                        Emitter.BackpressureMode.LATEST
                )
                        .subscribe {
                            deepLinkManager.navigate(it)
                        }
        )
    }

}
