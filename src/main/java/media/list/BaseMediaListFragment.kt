/*
 * Hosts a filterable media list whose content comes from the subclass's presenter. onViewCreated
 * builds the recycler view with four item delegates and adds a FiltersFragment on first creation.
 * It then subscribes the list, empty placeholder, progress bar and error views to the presenter's
 * streams. Every subscription it makes is collected so onDestroyView can cancel them together with
 * the presenter's disposables. Search text reaches the presenter through SearchQueryListener,
 * which forwards each change to queryInput.
 */
package media.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.cache.playservices.ViewHolderManagerAdapter
import app.filters.FiltersFragment
import app.filters.MediaDetails
import app.filters.SortOption
import app.list.ItemManager
import app.list.ListItem
import app.player.ui.ErrorViews
import app.player.ui2.VideoSetupCallback
import app.ui.base.BaseFragment
import app.ui4.inflateView
import app.ui4.visibility2
import app.videos.AllVideosFragment
import dev.chrisbanes.insetter.applyInsetter
import insets.applyInsets
import app.playlist2.MapperFunction
import app.cache.functions.Action1
import rx.subscriptions.CompositeSubscription
import toolbar.ToolbarBuilder
import toolbar.ToolbarConfig
import viewbinding.viewBinding
import zumba.com.syncplay.databinding.FragmentBaseMediaListBinding
import zumba.com.syncplay.shared.MyLinearLayoutManager
import zumba.com.syncplay.shared.PreFetchLinearLayoutManager

/**
 * Base fragment for media lists with filters.
 * @param T type of items in the list
 */
abstract class BaseMediaListFragment<T : MediaDetails, B : ListItem> : BaseFragment() {

    /**
     * Assigned in onViewCreated; since it is lateinit, reading it before then throws.
     */
    lateinit var adapter: ViewHolderManagerAdapter

    private val subscriptions = CompositeSubscription()

    val binding: FragmentBaseMediaListBinding by viewBinding(FragmentBaseMediaListBinding::bind)

    private val toolbarBinding by lazy(ToolbarBindingInitializer(this))

    /**
     * Name A–Z sort, handed to FiltersFragment unless a subclass overrides getDefaultOption.
     */
    private val defaultFilterOption = SortOption.NAME_A_Z

    final override fun createToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder(ToolbarConfig(VideoSetupCallback(this, 5)))
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView(this, 2131558500, container)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.unsubscribe()
        // The presenter's own disposables are cancelled along with the view's subscriptions.
        getPresenter().disposables.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        val toolbar = toolbarBinding.baseToolbar
        applyInsets(toolbar, MapperFunction(5))
        val list = this.binding.baseMediaListRecyclerView
        // The list scrolls under the navigation bar, padded so its last row can clear it.
        list.applyInsetter { type(navigationBars = true) { padding(bottom = true) } }

        // The subclass's delegate comes first; the other three handle loading rows, the search
        // no-results row and footers.
        val delegates = listOf(createFirstDelegate(), SpecialItemDelegate(), QueueItemDelegate(), ItemDelegate())
        adapter = ViewHolderManagerAdapter(delegates)
        val recyclerView = this.binding.baseMediaListRecyclerView
        // By default only AllVideosFragment gets the prefetching layout manager; see usesPrefetch.
        val layoutManager = if (usesPrefetch()) {
            PreFetchLinearLayoutManager(recyclerView.context)
        } else {
            MyLinearLayoutManager(recyclerView.context)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // On restore, the fragment manager brings back the existing FiltersFragment, so adding one
        // again would duplicate it.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            val defaultOption = getDefaultOption()
            val fragment = FiltersFragment()
            val arguments = Bundle()
            arguments.putSerializable("DEFAULT_OPTION", defaultOption)
            fragment.arguments = arguments
            transaction.add(2131362182, fragment, null)
            // Allowing state loss keeps the commit from throwing if state was already saved,
            // though the transaction may then be dropped.
            transaction.commitAllowingStateLoss()
        }

        // Each new list replaces the adapter's contents and jumps to the top, so a new query or
        // sort order is seen from its first row.
        val itemsSubscription = getPresenter().filteredMediaItems.subscribe { items ->
            adapter.submitList(items)
            binding.baseMediaListRecyclerView.scrollToPosition(0)
        }

        val emptyPlaceholder = binding.baseMediaListEmptyPlaceholder
        // The loading stream emits whether the loaded list is empty, and that value drives the
        // empty placeholder.
        val placeholderSubscription = getPresenter().loading.subscribe(visibility2(emptyPlaceholder))

        val errorsSubscription = getPresenter().errors.subscribe(ErrorViews.forFragment(activity))

        val progress = binding.appBar.baseProgress
        // The progress bar shows from the start and hides at the first load result, whether
        // success or error.
        val progressSubscription = getPresenter().progressVisible.subscribe(visibility2(progress))

        val moreClickSubscription = getPresenter().moreClickEvents.subscribe { onMediaClicked(it) }

        subscriptions.addAll(
            itemsSubscription,
            placeholderSubscription,
            errorsSubscription,
            progressSubscription,
            moreClickSubscription,
            getPresenter().loadError.subscribe { ErrorViews.showError(requireActivity(), it) }
        )
    }

    /**
     * Returns default [SortOption]
     */
    open fun getDefaultOption(): SortOption {
        return defaultFilterOption
    }

    open fun usesPrefetch(): Boolean {
        return this is AllVideosFragment
    }

    abstract fun getPresenter(): MediaListPresenter<T>

    /**
     * Must return a string resource id, since toolbarTitle passes it to getString.
     */
    abstract fun getLayout(): Int

    /**
     * The toolbar title: the string that getLayout() names.
     */
    fun toolbarTitle(): CharSequence? = getString(getLayout())

    /**
     * Creates a delegate for a specific media item type
     */
    abstract fun createFirstDelegate(): ItemManager

    abstract fun onMediaClicked(mediaItem: T)

    class SearchQueryListener(private val fragment: BaseMediaListFragment<*, *>) : SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String?): Boolean {
            // Returning false leaves submit to the SearchView's default handling, because
            // filtering already follows every text change.
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Null becomes an empty string, which the presenter treats as no query: full list, no
            // no-results row.
            fragment.getPresenter().queryInput.onNext(newText ?: "")
            return true
        }
    }
}
