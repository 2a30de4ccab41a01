/*
 * Shows search for one SearchScope (GLOBAL, MUSIC or VIDEO). The scope travels in the fragment
 * arguments from newInstance and is read back in onViewCreated. From there it decides the entry
 * animation, how search closes and where "show more" leads. Results come from the injected
 * SearchPresenter as streams: item lists go to a ViewHolderManagerAdapter, clicked videos open the
 * video player, and show-more events switch tab or destination. Typed text flows the other way,
 * from SearchQueryListener into the presenter and its music and video presenters, and the
 * subscriptions last from onViewCreated to onDestroyView.
 */
package app.search

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.binding.CaptionBinding
import app.binding.DetailInfoBinding
import app.binding.HeaderBinding
import app.binding.LabelBinding
import app.binding.LinearTextBinding2
import app.binding.PlainViewBinding
import app.binding.SwipeItemBinding
import app.binding.SwipeItemBinding2
import app.cache.playservices.ViewHolderManagerAdapter
import app.viewbinding.viewBinding
import app.filters.FiltersFragment
import app.filters.SortOption
import app.imageloading.ImageLoader
import app.insets.InsetsApplier
import app.insets.applyInsets
import android.content.Intent
import app.ui4.hideKeyboard
import ui.adapteritems.BaseMusicAdapterItem as SearchMusicItem
import zumba.com.syncplay.view.video.VideoPlayerActivity
import app.list.ItemManager
import app.list.ListItem
import media.list.MusicViewHolder
import media.list.VideoViewHolder
import app.music.MusicItemBinder
import app.player.ui.ToolbarElevationScrollListener
import rx.subscriptions.CompositeSubscription as CompositeDisposable
import app.toolbar.ToolbarBuilder
import app.toolbar.ToolbarConfig
import ui.adapteritems.BaseMusicAdapterItem
import ui.adapteritems.BaseVideoAdapterItem
import ui.adapteritems.ClickableTextAdapterItem
import ui.adapteritems.FooterAdapterItem
import ui.adapteritems.FooterViewHolder
import ui.adapteritems.LoadingAdapterItem
import ui.adapteritems.SearchNoResultsAdapterItem
import ui.adapteritems.SimpleAdapterItem
import app.ui.base.BaseFragment
import app.ui.main.NavDestination
import app.ui.main.NavigationController
import ui.viewholders.ClickableTextViewHolder
import ui.viewholders.SearchNoResultsViewHolder
import app.ui4.requiredArguments
import app.ui4.setVisible
import javax.inject.Inject
import player.analytics.Analytics
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentSearchBinding
import zumba.com.syncplay.shared.PreFetchLinearLayoutManager
import zumba.com.syncplay.shared.SearchScope
import zumba.com.syncplay.view.main.MainActivity

/**
 * Must be hosted by MainActivity, because the show-more handlers and the GLOBAL collapse path cast
 * activity to it, and that cast throws in any other host.
 */
class SearchFragment : BaseFragment() {

    @Inject
    lateinit var imageLoader : ImageLoader

    @Inject
    lateinit var presenter: SearchPresenter

    /**
     * Assigned in onViewCreated. Because it is lateinit, closeSearch and the SimpleAdapterItem
     * manager throw if they run before that.
     */
    lateinit var searchScope: SearchScope

    @Inject
    lateinit var navController : NavigationController

    @Inject
    lateinit var analytics: Analytics

    private lateinit var revealAnimator : app.search.CircularRevealHelper

    private val binding by viewBinding(FragmentSearchBinding::bind)
    private val subscriptions = CompositeDisposable()

    /**
     * The anonymous managers read imageLoader and searchScope only inside createViewHolder, so
     * those lateinit fields need to be set only by the time the first row is created. searchScope
     * is assigned before the adapter is attached to the list.
     */
    private val adapter = ViewHolderManagerAdapter(listOf(
        object : ItemManager {
            override fun handles(baseAdapterItem: ListItem): Boolean {
                return baseAdapterItem is BaseVideoAdapterItem
            }

            override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
                return VideoViewHolder(SwipeItemBinding2.inflate(inflater, parent), imageLoader, true)
            }
        },

        TitleItemFactory(),
        AlbumItemFactory(),
        ArtistItemFactory(),
        TextItemFactory(),
        SongItemFactory(),
        VideoItemFactory(),

        object : ItemManager {
            override fun handles(baseAdapterItem: ListItem): Boolean {
                return baseAdapterItem is SimpleAdapterItem
            }

            override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
                // Takes searchScope at holder creation and inflates the label without attaching it
                // to parent, because RecyclerView adds the row itself.
                return app.search.SearchScopeViewHolder(LabelBinding.inflate(inflater, parent, false), searchScope)
            }
        }
        )
    )

    companion object {
        // Stores the scope under extra_search_scope. getTrackingName, onViewCreated and
        // SearchScopeProvider read the same key, so every one of them must keep the key in step.
        fun newInstance(searchScope: SearchScope): SearchFragment {
            val fragment = SearchFragment()
            val args = Bundle()
            args.putSerializable("extra_search_scope", searchScope)

            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Reads the scope from the arguments instead of the lateinit field, so it works before
     * onViewCreated. For example, VIDEO yields "Search Videos". The non-null cast fails if the
     * entry is missing.
     */
    @Suppress("KotlinConstantConditions")
    override fun getTrackingName(): String {

            val searchScope = requiredArguments.getSerializable("extra_search_scope") as SearchScope
            return when(searchScope) {
                SearchScope.GLOBAL -> "Search"
                SearchScope.MUSIC -> "Search Music"
                SearchScope.VIDEO -> "Search Videos"
            }
        }

    /**
     * Creates a new SearchMenuFunction, ToolbarConfig and builder on every read, each tied to this
     * fragment and its current binding.
     */
    override val toolbarBuilder: ToolbarBuilder
        get() {
            val searchFunction = SearchMenuFunction(this, binding)
            val menuConfig = ToolbarConfig(searchFunction)

            return ToolbarBuilder(menuConfig)
        }

    override fun createToolbarBuilder(): ToolbarBuilder = toolbarBuilder

    /**
     * Calls closeSearch before answering true, so navController, and for MUSIC or VIDEO also
     * searchScope's revealAnimator, must already be set.
     */
    override fun usesWrapperToolbar(): Boolean {
        closeSearch()
        return true
    }

    /**
     * The binding delegate later binds this root with FragmentSearchBinding::bind, which expects
     * the fragment_search layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    /**
     * Ending the composite stops the presenter streams from reaching the adapter and the views
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        subscriptions.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchToolbar.applyInsets(InsetsApplier.TOP)
        binding.searchRecyclerView.applyInsets(InsetsApplier.SCROLLING_PADDING)

        // Read before the adapter is attached and before any subscription, because the
        // SimpleAdapterItem manager and the show-more handlers depend on it.
        searchScope = requiredArguments.getSerializable("extra_search_scope") as SearchScope

        revealAnimator = app.search.CircularRevealHelper(wrapperFragmentManager, binding.searchRevealRootLayout, RevealCorner.TOP_RIGHT)

        // Runs only on first creation. After a restore, the child fragment manager brings back
        // FiltersFragment by itself, so adding it again would stack a second copy, and the reveal
        // is not replayed.
        if (savedInstanceState == null) {
            if (searchScope != SearchScope.GLOBAL) {
                // MUSIC and VIDEO open with the reveal. Posting to the view's queue delays showing
                // the root and starting the animator until a later main-thread message.
                revealAnimator.revealView.post {
                    binding.searchRevealRootLayout.setVisible(true)
                    revealAnimator.createRevealAnimator(reverse = true).start()
                }
            }
            else {
                // GLOBAL shows the root through the two-argument setVisible, and no reveal
                // animator is started.
                binding.searchRevealRootLayout.setVisible(2, true)
            }

            // Display options
            val filtersFragment = FiltersFragment()
            val filtersArgs = Bundle()
            filtersArgs.putSerializable("DEFAULT_OPTION", SortOption.NAME_A_Z)
            filtersFragment.arguments = filtersArgs
            // commitAllowingStateLoss does not throw when state was already saved, at the cost
            // that this add may not survive a restore.
            childFragmentManager.beginTransaction().add(R.id.displayOptionsFragment, filtersFragment, null).commitAllowingStateLoss()
        }

        binding.searchRecyclerView.layoutManager = PreFetchLinearLayoutManager(requireContext())
        binding.searchRecyclerView.adapter = adapter
        binding.searchRecyclerView.addOnScrollListener(ToolbarElevationScrollListener(binding.searchToolbar, resources.getDimensionPixelSize(R.dimen.search_bar_listview_spacing)))

        // Logged on every view creation, including recreations where savedInstanceState is not
        // null.
        analytics.logEvent(Analytics.AnalyticsScreen.SEARCH, "open_search_screen")

        subscriptions.addAll(
                presenter.searchItems.subscribe {
                    adapter.setItems(it)
                },

                presenter.videoResults.subscribe { video ->
                    // A clicked video opens in the video player.
                    startActivity(Intent(requireContext(), VideoPlayerActivity::class.java).putExtra("data", video))
                },

                presenter.showMoreMusic.subscribe {
                    // The target depends on the fragment's scope, not on the event. MUSIC switches
                    // MainActivity to its music tab, VIDEO navigates to VIDEOS, and GLOBAL does
                    // nothing. showMoreVideo below routes the same way.
                    when (searchScope) {

                        SearchScope.MUSIC -> {
                            (activity as MainActivity).showMusicTab()
                        }
                        SearchScope.VIDEO -> {
                            navController.navigate(NavDestination.VIDEOS)
                        }
                        else -> {}
                    }
                },

                presenter.showMoreVideo.subscribe {
                    when (searchScope) {

                        SearchScope.MUSIC -> {
                            (activity as MainActivity).showMusicTab()
                        }
                        SearchScope.VIDEO -> {
                            navController.navigate(NavDestination.VIDEOS)
                        }
                        else -> {}
                    }
                }
        )
    }

    /**
     * Expansion is always allowed. Collapsing is refused so that the fragment, not the menu,
     * decides how search ends.
     */
    class SearchMenuExpandListener(private val config: ToolbarConfig, private val fragment: app.search.SearchFragment) : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            return true
        }

        /**
         * Returning false tells Android not to collapse the action view. Instead, GLOBAL switches
         * MainActivity to its home tab, while MUSIC or VIDEO hides the keyboard and calls
         * closeSearch 300 ms later on the current thread's Handler.
         */
        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            when(config.searchScope) {
                SearchScope.GLOBAL -> {
                    (fragment.activity as MainActivity).showHomeTab()
                }
                else -> {
                    fragment.activity?.hideKeyboard()
                    Handler().postDelayed({ fragment.closeSearch() }, 300)
                }
            }

            return false
        }
    }

    /**
     * GLOBAL navigates to HOME. MUSIC and VIDEO hide the reveal view, so those scopes need
     * onViewCreated to have created revealAnimator.
     */
    fun closeSearch() {
        when(searchScope) {
            SearchScope.GLOBAL -> {
                navController.navigate(NavDestination.HOME)
            }
            SearchScope.MUSIC, SearchScope.VIDEO -> {
                revealAnimator.hide()
            }

        }
    }

    /**
     * Each text change is forwarded, with null turned into an empty string, to queryState and then
     * to the searchQuery of the music and video presenters. Both callbacks return false, which
     * leaves SearchView's default handling in place.
     */
    class SearchQueryListener(private val fragment: app.search.SearchFragment) : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            fragment.presenter.queryState.onNext(newText ?: "")
            fragment.presenter.musicPresenter.searchQuery.onNext(newText ?: "")
            fragment.presenter.videoPresenter.searchQuery.onNext(newText ?: "")
            return false
        }
    }

    /**
     * Holds no state. SearchScopeProvider and SearchPresenterProvider take it as a constructor
     * parameter without reading it.
     */
    class SearchModule

    /**
     * Each factory below, like the two anonymous managers, pairs one ListItem type, tested with is
     * in handles, with one view holder.
     */
    class TitleItemFactory : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is FooterAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            return FooterViewHolder(PlainViewBinding.inflate(inflater, parent))
        }
    }

    class AlbumItemFactory : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is BaseMusicAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            return MusicViewHolder<SearchMusicItem>(SwipeItemBinding.inflate(inflater, parent), false)
        }
    }

    class ArtistItemFactory : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is ClickableTextAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            return ClickableTextViewHolder(LinearTextBinding2.inflate(inflater, parent))
        }
    }

    class TextItemFactory : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is SearchCountHeaderItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            // Inflated without attaching to parent, because RecyclerView adds the row itself.
            return CountHeaderViewHolder(DetailInfoBinding.inflate(inflater, parent, false), 0)
        }
    }

    class SongItemFactory : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is LoadingAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            return MusicItemBinder(HeaderBinding.inflate(inflater, parent), 1)
        }
    }

    class VideoItemFactory : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is SearchNoResultsAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            return SearchNoResultsViewHolder(CaptionBinding.inflate(inflater, parent))
        }
    }
}
