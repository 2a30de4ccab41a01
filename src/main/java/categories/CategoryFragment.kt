/*
 * Runs one category screen, reading its CategoryParams from the fragment arguments and a presenter
 * set from outside. When the presenter yields the loaded category's params, a video or music
 * details fragment goes into frame_top. Category names and readable error titles set the toolbar
 * title, and the loading flag drives the progress view. Any other error shows a long snackbar, and
 * dismissing it navigates back. Every presenter subscription goes into one CompositeDisposable,
 * which is cleared when the view is destroyed.
 */
package categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import binding.viewBinding
import com.google.android.material.snackbar.Snackbar
import disposables.CompositeDisposable
import insets.applyInsets
import toolbar.ToolbarBuilder
import toolbar.ToolbarSpec
import ui.inflateView
import ui.requiredArguments
import ui.visibilityAction
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.BaseToolbarBinding
import zumba.com.syncplay.databinding.FragmentCategoryContainerBinding

class CategoryFragment : BaseFragment() {

    /**
     * Must be set before onViewCreated runs; because it is lateinit, reading it earlier throws.
     */
    lateinit var presenter: CategoryPresenter

    /**
     * Collects the five presenter subscriptions made in onViewCreated so that onDestroyView can
     * drop them together.
     */
    private val subscriptions = CompositeDisposable()

    private val binding by viewBinding(FragmentCategoryContainerBinding::bind)

    /**
     * Binds the toolbar from the fragment's root view; requireView() throws if this is first read
     * before the view exists.
     */
    private val toolbarBinding by lazy { BaseToolbarBinding.bind(requireView()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView(R.layout.fragment_category_container, container)

    override fun onDestroyView() {
        // Clearing before super stops presenter emissions from reaching views that are being torn
        // down.
        subscriptions.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val categoryBinding = binding
        super.onViewCreated(view, savedInstanceState)

        toolbarBinding.baseToolbar.applyInsets { top = true }

        // The presenter delivers each of these streams on its UI scheduler, so the lambdas can
        // touch views directly.
        subscriptions.addAll(
            presenter.categoryParams.subscribe { params ->
                showChildFragment(detailsFragment(params))
            },
            presenter.categories.subscribe { category ->
                toolbarBinding.baseToolbar.title = category.name
            },
            presenter.categoryError.subscribe { error ->
                toolbarBinding.baseToolbar.title = error.title
            },
            presenter.isLoading.subscribe(categoryBinding.baseProgress.baseProgress.visibilityAction()),
            presenter.unexpectedError.subscribe { error ->
                Snackbar.make(requireView(), error.message.orEmpty(), Snackbar.LENGTH_LONG)
                    .addCallback(DismissCallback(this))
                    .show()
            }
        )
    }

    /** Closes this screen (goes back); a dismissed error snackbar does this. */
    fun close() = navigateBack()

    /** The layout that error snackbars of this screen are shown in: the fragment's root view. */
    fun coordinatorLayout(): View = requireView()

    /**
     * Each call replaces whatever is in frame_top. commitAllowingStateLoss lets the swap go
     * through even if it arrives after the state is saved, though that swap is then not kept in
     * saved state.
     */
    fun showChildFragment(fragment: BaseFragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_top, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Closes the fragment on every dismissal, whatever the event code is.
     */
    class DismissCallback(private val fragment: CategoryFragment) : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            fragment.close()
        }
    }

    /**
     * Params that have a selectMode get a close button and all others get the app name; the cast
     * throws if the arguments do not hold CategoryParams.
     */
    override fun createToolbarBuilder(): ToolbarBuilder {
        val params = requiredArguments.getSerializable(ARG_CATEGORY_PARAMS) as CategoryParams

        return ToolbarBuilder(ToolbarSpec {
            if (params.hasSelectMode()) closeButton() else appName()
        })
    }

    /**
     * True when the params have no select mode, the same case in which createToolbarBuilder shows
     * the app name.
     */
    val isExcludedFromToolbar: Boolean
        get() = (requiredArguments.getSerializable(ARG_CATEGORY_PARAMS) as CategoryParams).hasSelectMode().not()

    /**
     * The details of the category's kind, under the same params: the video list for a video
     * category, the music list otherwise.
     */
    private fun detailsFragment(params: CategoryParams): BaseFragment {
        val fragment = if (params.mediaType == MediaType.VIDEO) categories3.CategoryFragment() else categories2.CategoriesFragment()
        // The child gets the params under the same key this fragment uses, so it can read them
        // back the same way.
        fragment.arguments = Bundle().apply { putSerializable(ARG_CATEGORY_PARAMS, params) }
        return fragment
    }

    /**
     * Has no members; CategoryParamsProvider takes one as a parameter and does not use it.
     */
    class Module

    companion object {

        const val ARG_CATEGORY_PARAMS = "extra_category_params"

        /**
         * Stores the params under ARG_CATEGORY_PARAMS, where createToolbarBuilder,
         * isExcludedFromToolbar and CategoryParamsProvider read them back.
         */
        fun newInstance(
            categoryParams: CategoryParams
        ): CategoryFragment {
            val fragment = CategoryFragment()

            val args = Bundle().apply {
                putSerializable(ARG_CATEGORY_PARAMS, categoryParams)
            }

            fragment.arguments = args

            return fragment
        }
    }
}
