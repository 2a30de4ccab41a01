package app.categorydetails

import rx.subscriptions.CompositeSubscription
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.playservices.ViewHolderManagerAdapter
import app.imageloading.ImageLoader
import dev.chrisbanes.insetter.applyInsetter
import app.ui.base.BaseFragment
import app.ui4.inflateView
import app.viewbinding.viewBinding
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentCategoryDetailsBinding
import zumba.com.syncplay.shared.PreFetchLinearLayoutManager

/** Base fragment that shows category details in a list. */
abstract class CategoryDetailsFragment : BaseFragment() {
    lateinit var imageLoader: ImageLoader

    /** Cleared when the view is destroyed. */
    val disposables = CompositeSubscription()

    /** The same group as [disposables], under the name the subclasses add to. */
    val subscriptions: CompositeSubscription
        get() = disposables

    /** The view binding of this fragment. */
    val binding by viewBinding(FragmentCategoryDetailsBinding::bind)

    /**
     * Final so subclasses keep this layout, which the binding and the categoryDetailsRecycler
     * lookup depend on.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateView(R.layout.fragment_category_details, container)

    final override fun onDestroyView() {
        // Done before super.onDestroyView, while the view and its binding still exist.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding only resolves once the view exists, so this runs after super.onViewCreated.
        val recycler = binding.categoryDetailsRecycler
        // The list is padded by the navigation bar at the bottom.
        recycler.applyInsetter { type(navigationBars = true) { padding(bottom = true) } }
        recycler.layoutManager = PreFetchLinearLayoutManager(requireContext())
        // Called on every view creation, so each new view gets a fresh adapter.
        recycler.adapter = createAdapter()
    }

    /** Returns the adapter for the category details list. */
    abstract fun createAdapter(): ViewHolderManagerAdapter
}
