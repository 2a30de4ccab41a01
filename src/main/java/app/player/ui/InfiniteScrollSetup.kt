/*
 * Wires a RecyclerView for endless category scrolling. It fills a new CategoriesAdapter and hands
 * the manager the view and a scroll limit from a dimension resource. It then installs the
 * manager's layout manager and adds the manager's scroll listener only when there are at least two
 * categories.
 */
package app.player.ui

import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView

import app.categories.CategoriesAdapter
import ui.adapteritems.CategoryTagAdapterItem

import zumba.com.syncplay.R
import zumba.com.syncplay.widget.infinitescroll.InfiniteScrollCategoriesManager

object InfiniteScrollSetup{
    @JvmStatic
    fun setupCategories(
        infiniteScrollCategoriesManager: InfiniteScrollCategoriesManager,
        recyclerView: RecyclerView,
        resources: Resources,
        categories: List<CategoryTagAdapterItem>
    ) {
        val infiniteScrollCategories = CategoriesAdapter()
        infiniteScrollCategories.items = categories
        infiniteScrollCategories.showLoading = false
        infiniteScrollCategories.notifyDataSetChanged()
        // This is a pixel value from getDimensionPixelSize, stored as the manager's scrollLimit.
        val scrollSpeed = resources.getDimensionPixelSize(R.dimen.equalizer_recycler_view_scroll_limit)
        infiniteScrollCategoriesManager.recyclerView = recyclerView
        infiniteScrollCategoriesManager.scrollLimit = scrollSpeed
        recyclerView.adapter = infiniteScrollCategories
        // The same layout manager instance is later given to the scroll listener, so both work
        // from one layout.
        val layoutManager = infiniteScrollCategoriesManager.InfiniteScrollLayoutManager(recyclerView, infiniteScrollCategories)
        recyclerView.layoutManager = layoutManager
        // Clearing first stops repeated setup calls from stacking listeners. It also removes any
        // other scroll listener already on the view.
        recyclerView.clearOnScrollListeners()
        // Endless scrolling only makes sense with more than one category
        if (infiniteScrollCategories.items.size > 1) {
            recyclerView.addOnScrollListener(
                infiniteScrollCategoriesManager.InfiniteScrollListener(infiniteScrollCategories.items.size, layoutManager)
            )
        }
    }
}
