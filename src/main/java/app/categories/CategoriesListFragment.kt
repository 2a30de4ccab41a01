/*
 * Shows a category's child categories in a collapsing-toolbar list, or a single error row when the
 * fragment was given a category error. onViewCreated binds the views and wires the adapter. It
 * then subscribes to the presenter's streams, which fill the adapter, subtitle and header image.
 * showToolbar is called both by the toolbar stream and by CategoryErrorHandler. presenter and
 * imageLoader are lateinit and must be assigned before onViewCreated runs. Every subscription goes
 * into one CompositeDisposable, which is cleared in onDestroyView.
 */
package app.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.managed.ManagerListAdapter
import app.binding.ButtonTextBinding
import app.binding.CoordinatorRecyclerBinding
import app.binding.FrameTextBinding
import app.imageloading.ImageLoader
import app.list.ItemManager
import app.list.ListItem
import app.ui.base.BaseFragment
import app.ui.main.NavigationController
import bindingdelegates.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import insets.applyInsets
import subscriptions.CompositeDisposable
import views.ChildViews
import zumba.com.syncplay.R
import zumba.com.syncplay.shared.MyLinearLayoutManager

class CategoriesListFragment : BaseFragment() {

    lateinit var presenter: CategoriesPresenter
    lateinit var imageLoader: ImageLoader

    lateinit var navigationController: NavigationController

    /**
     * Holds every presenter subscription made in onViewCreated, so onDestroyView can drop them
     * together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built by CategoriesListBinder from the fragment's view, so it throws if a required child
     * view is missing.
     */
    val binding: CoordinatorRecyclerBinding by viewBinding(CategoriesListBinder)

    /**
     * The adapter picks a delegate by its handles check: CategoryItem rows go to the first
     * delegate and CategoryErrorItem rows to the second. The adapter also subscribes directly to
     * both list streams.
     */
    private val adapter = ManagerListAdapter(listOf(CategoryItemDelegate(), CategoryErrorDelegate()))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_categories_list, container, false)

    override fun onDestroyView() {
        // Clears the subscriptions before the view is torn down, so no stream writes into views of
        // a destroyed hierarchy.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolved before super.onViewCreated, then handed to CategoryErrorHandler, which keeps
        // this binding instance.
        val viewBinding = binding
        super.onViewCreated(view, savedInstanceState)

        // Pads the list top by the system window inset, so its first row is not drawn under the
        // status bar.
        binding.subcategoriesRecyclerView.applyInsets { insetView, insets ->
            insetView.updatePadding(top = insets.systemWindowInsetTop)
        }

        binding.subcategoriesRecyclerView.layoutManager = MyLinearLayoutManager(requireContext())
        binding.subcategoriesRecyclerView.adapter = adapter

        // categoryItems and errorItems both feed the one adapter, and each emits only when its
        // argument was non-null. A click on the error row's button emits on errorSubject, and this
        // subscription turns that click into a back press.
        disposables.addAll(
                presenter.categoryObservable.subscribe { category -> binding.subtitleText.text = category.name },
                presenter.errorObservable.subscribe(CategoryErrorHandler(viewBinding, this)),
                presenter.categoryItems.subscribe(adapter),
                presenter.toolbarState.subscribe { showToolbar(it.title, it.image) },
                presenter.errorItems.subscribe(adapter),
                presenter.errorSubject.subscribe { requireActivity().onBackPressed() })
    }

    /**
     * Creates text rows for CategoryItem. Filling and click handling happen in CategoryViewHolder.
     */
    class CategoryItemDelegate : ItemManager {

        override fun handles(baseAdapterItem: ListItem): Boolean = baseAdapterItem is CategoryItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            // The inflated root must be a FrameLayout holding the text view. If the text view is
            // missing, the exception names its resource.
            val view = inflater.inflate(2131558524, parent, false)
            val layout = view as FrameLayout
            val messageText = ChildViews.find(view, 2131361975) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361975))
            return CategoryViewHolder(FrameTextBinding(layout, messageText))
        }
    }

    /**
     * Creates the error row for CategoryErrorItem. It needs a LinearLayout root holding a button
     * and two text views.
     */
    class CategoryErrorDelegate : ItemManager {

        override fun handles(baseAdapterItem: ListItem): Boolean = baseAdapterItem is CategoryErrorItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            val view = inflater.inflate(2131558526, parent, false)
            // tracks the id of the view being looked up, for the error message
            var id = 2131361970
            // The views are checked in order: button, then title, then message. The first one
            // missing is the one named in the exception.
            val actionButton = ChildViews.find(view, 2131361970) as Button?
            if (actionButton != null) {
                id = 2131361971
                val titleText = ChildViews.find(view, 2131361971) as TextView?
                if (titleText != null) {
                    id = 2131361972
                    val messageText = ChildViews.find(view, 2131361972) as TextView?
                    if (messageText != null) {
                        val layout = view as LinearLayout
                        return CategoryErrorViewHolder(ButtonTextBinding(layout, actionButton, titleText, messageText))
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    /**
     * Sets the subtitle, then loads the header image at full screen width and list image height,
     * with a placeholder and no circular crop.
     */
    fun showToolbar(title: String?, image: String?) {
        binding.subtitleText.text = title
        imageLoader.apply {
            setImagePath(image)
            setSize(resources.displayMetrics.widthPixels, resources.getDimensionPixelSize(R.dimen.player_image_list_height))
            options.placeholder = R.drawable.ic_place_holder
            options.circleCrop = false
            load(binding.subcategoriesToolbarBackground)
        }
    }

    companion object

    class ArgsModule

    /**
     * Turns the inflated fragment view into a CoordinatorRecyclerBinding. The app bar and
     * collapsing toolbar are only checked for presence and are not kept. The root must be a
     * CoordinatorLayout.
     */
    object CategoriesListBinder : (View) -> CoordinatorRecyclerBinding {

        override fun invoke(view: View): CoordinatorRecyclerBinding {
            // tracks the id of the view being looked up, for the error message
            var id = 2131362659
            if ((ChildViews.find(view, 2131362659) as AppBarLayout?) != null) {
                id = 2131362660
                if ((ChildViews.find(view, 2131362660) as CollapsingToolbarLayout?) != null) {
                    val layout = view as CoordinatorLayout
                    id = 2131362662
                    val recyclerView = ChildViews.find(view, 2131362662) as RecyclerView?
                    if (recyclerView != null) {
                        id = 2131362663
                        val tag = ChildViews.find(view, 2131362663) as TextView?
                        if (tag != null) {
                            id = 2131362664
                            val subtitleText = ChildViews.find(view, 2131362664) as TextView?
                            if (subtitleText != null) {
                                id = 2131362665
                                val toolbarBackground = ChildViews.find(view, 2131362665) as ImageView?
                                if (toolbarBackground != null) {
                                    return CoordinatorRecyclerBinding(layout, recyclerView, tag, subtitleText, toolbarBackground)
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null. id then holds the id set just before that
            // failed lookup. For example, a missing list reports the list's id.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
