/*
 * Provides the shared screen for category landings, where a subclass supplies the view model and
 * search screen and this fragment builds a grid of header, section and label rows and category
 * cards. onViewCreated fits the toolbar and list to system-bar insets, installs the grid layout,
 * adapter and spacing, then subscribes the adapter to the view model's item lists and sends its
 * errors to the shared error handler. Those subscriptions share one composite, which onDestroyView
 * unsubscribes. The span lookup reads this fragment's adapter, so card widths follow the list the
 * adapter holds.
 */
package app.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.adapter.managed.ManagerListAdapter
import app.cache.playservices.GridSpacingDecoration
import app.imageloading.ImageLoader
import app.list.ItemManager
import app.list.ViewHolderDelegate
import app.list.ListItem
import app.list.ItemManager.ViewHolder
import app.ui.errors.handleErrorOrEmpty
import app.player.ui.ToolbarElevationScrollListener
import app.search.SearchFragment
import app.ui.base.BaseFragment
import app.ui.binding.ViewBindingDelegates
import app.ui.extensions.applyInsets
import app.ui.main.NavDestination
import app.ui.main.NavigationController
import app.ui.toolbar.ToolbarBuilder
import app.ui.toolbar.ToolbarConfig
import app.ui.viewholders.CardImageViewHolder
import app.ui.viewholders.FrameViewHolder
import app.ui.viewholders.SeparatorLabelViewHolder
import kotlin.math.cos
import ui.adapteritems.CategoryAdapterItem
import ui.adapteritems.SimpleAdapterItem
import ui.adapteritems.SimpleHeaderAdapterItem
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Category
import app.binding.CardImageBinding
import zumba.com.syncplay.databinding.FragmentBaseLandingBinding
import zumba.com.syncplay.databinding.FrameBinding
import zumba.com.syncplay.databinding.LandingHeaderBinding
import app.binding.SeparatorLabelBinding
import app.cache.callbacks.EditPlaylistActionFunction
import zumba.com.syncplay.shared.MyGridLayoutManager

abstract class BaseLandingFragment<T : Category> : BaseFragment() {
    /**
     * Must be assigned before the list creates its first header or card view holder, because both
     * anonymous delegates read it then; building the adapter does not read it.
     */
    lateinit var imageLoader: ImageLoader
    lateinit var navController: NavigationController

    val binding by ViewBindingDelegates.bind(this, FragmentBaseLandingBinding::bind)
    protected val subscriptions = rx.subscriptions.CompositeSubscription()

    /**
     * Each of the four delegates claims one item type through a plain type test in handles:
     * LandingHeaderItem, SimpleAdapterItem, SimpleHeaderAdapterItem and CategoryAdapterItem.
     */
    val adapter = ManagerListAdapter(listOf(
            object : ViewHolderDelegate<LandingHeaderItem> {
                override fun handles(baseAdapterItem: ListItem): Boolean {
                    return baseAdapterItem is LandingHeaderItem
                }

                override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<LandingHeaderItem> {
                    val landingHeaderBinding = LandingHeaderBinding.inflate(inflater, parent, false)
                    return LandingHeaderViewHolder(landingHeaderBinding, imageLoader)
                }
            },
            SectionItemDelegate(),
            CategoryItemDelegate(),
            object : ItemManager {
                override fun handles(baseAdapterItem: ListItem): Boolean {
                    return baseAdapterItem is CategoryAdapterItem
                }

                override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<*> {
                    val cardImageBinding = CardImageBinding.inflate(inflater, parent, false)
                    return CardImageViewHolder(cardImageBinding, imageLoader)
                }
            }))

    abstract val viewModel: BaseLandingViewModel<T>
    abstract val navigator: SearchFragment
    abstract val layoutResId: Int

    /**
     * Final, so every landing gets the same toolbar configuration.
     */
    final override fun createToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder(ToolbarConfig(EditPlaylistActionFunction(this, 4)))
    }

    /**
     * Opens this landing's search screen over it (the toolbar's search item).
     */
    fun goSearch() {
        navController.showFragment(navigator)
    }

    final override fun usesWrapperToolbar(): Boolean {
        navController.selectTab(NavDestination.HOME)
        return true
    }

    /**
     * Final, so every landing inflates fragment_base_landing; binding binds
     * FragmentBaseLandingBinding to the view returned here.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_landing, container, false)
    }

    /**
     * Super runs first, then the composite ends the item and error subscriptions, so the adapter
     * and error handler get nothing once the view is gone.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val landingBinding = binding
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarLanding

        // The toolbar takes the top inset and the list takes the bottom and side insets, so the
        // top inset is applied only once.
        toolbar.applyInsets { v, insets -> v.updatePadding(top = insets.top) }
        binding.baseLandingRecycler.applyInsets { v, insets ->
            v.updatePadding(bottom = insets.bottom, left = insets.left, right = insets.right)
        }

        val layoutManager = MyGridLayoutManager(context)
        // Two columns: category cards take one span each, every other row both.
        layoutManager.spanCount = 2
        // The lookup needs BaseLandingFragment<Category>, and this cast only changes the type the
        // compiler sees; the lookup reads nothing but adapter, whose type does not depend on T.
        @Suppress("UNCHECKED_CAST")
        layoutManager.spanSizeLookup = LandingSpanSizeLookup(this as BaseLandingFragment<Category>)

        binding.baseLandingRecycler.layoutManager = layoutManager
        binding.baseLandingRecycler.adapter = adapter

        val itemMargin = binding.baseLandingRecycler.resources.getDimensionPixelSize(R.dimen.landing_page_item_margin)
        val sideMargin = binding.baseLandingRecycler.resources.getDimensionPixelSize(R.dimen.frame_width)
        val gap = binding.baseLandingRecycler.resources.getDimensionPixelSize(R.dimen.landing_gap)
        val width = binding.baseLandingRecycler.resources.getDimensionPixelSize(R.dimen.zumba_playlist_item_width)
        val angle = 45.0
        val computedTotalPadding = gap * 1.5 + (1 - cos(angle)) * width
        // toInt truncates, so a total of 59.8 px gives headerOffset 59.
        val headerOffset = computedTotalPadding.toInt()

        // The third value is itemMargin less headerOffset, so it is negative whenever headerOffset
        // is larger than itemMargin.
        binding.baseLandingRecycler.addItemDecoration(GridSpacingDecoration(itemMargin, sideMargin, itemMargin - headerOffset))

        // Each list from viewModel.items goes to the adapter. Errors from either source go to
        // handleErrorOrEmpty, and the items stream also drops back to the header alone.
        subscriptions.addAll(
                viewModel.items.subscribe(adapter),
                viewModel.errors.subscribe { t: Throwable? -> handleErrorOrEmpty(this@BaseLandingFragment, t) }
        )

        val toolbar1 = landingBinding.toolbarLanding

        val elevation = resources.getDimensionPixelSize(R.dimen.zumba_playlist_header_top_separator_elevation)
        landingBinding.baseLandingRecycler.addOnScrollListener(ToolbarElevationScrollListener(toolbar1, elevation))
    }

    class SectionItemDelegate : ViewHolderDelegate<SimpleAdapterItem> {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is SimpleAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<SimpleAdapterItem> {
            val view = inflater.inflate(R.layout.item_home_fragment_section, parent, false)
            return FrameViewHolder(FrameBinding.bind(view))
        }
    }

    class CategoryItemDelegate : ViewHolderDelegate<SimpleHeaderAdapterItem> {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is SimpleHeaderAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<SimpleHeaderAdapterItem> {
            val view = SeparatorLabelBinding.inflate(inflater, parent, false)
            return SeparatorLabelViewHolder(view)
        }
    }
}
