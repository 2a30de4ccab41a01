/*
 * Base for app screens: it stores the host BaseActivity in onCreate, exposes the child injector,
 * reports itself as tracked under its class name, and builds the toolbar when its view is created.
 * onViewCreated reads the ToolbarConfig from createToolbarBuilder, sets the title, navigation icon
 * and click handling, inflates the menu, wires menu actions and then sets up a search view in one
 * of two modes. Back navigation goes through navigateBack, which ToolbarHelper reaches by default
 * via CallbackAction kind 0. The private extensions at the end read the main shell's binding and
 * search-focus flag from the host.
 */
package app.ui.base

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.callbacks2.MappingFunction
import app.home.HomeFragment
import app.injection.HasInjector
import app.player.ui.NoOpAnimationListener
import app.sqlite.HomeClickListener
import app.sqlite.MenuItemClickListener
import app.sqlite.SearchFocusListener
import app.sqlite.ToolbarBuilder
import app.sqlite.ToolbarConfig
import app.sqlite.ToolbarHelper
import androidx.core.content.ContextCompat
import app.viewsetup.FragmentViewSetup
import app.ui.base.BaseActivity
import app.ui.base.BaseActivity as WrapperActivity
import app.binding.MainScreenBinding
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import player.analytics.Trackable
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment

abstract class BaseFragment : Fragment(), HasInjector, Trackable {

    @Inject lateinit var injector: DispatchingAndroidInjector<Any>

    /** The child fragments' injector ([injector]), under the name the first injectors set. */
    var childFragmentInjector: DispatchingAndroidInjector<Any>
        get() = injector
        set(value) {
            injector = value
        }

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var wrapperActivity: WrapperActivity

    final override fun androidInjector(): DispatchingAndroidInjector<Any> = injector

    override fun getTrackingName(): String {
        return javaClass.simpleName
    }

    /**
     * Final, so every subclass is tracked.
     */
    final override fun isTracked(): Boolean {
        return true
    }

    /**
     * Fragment manager of the wrapper activity.
     */
    fun getWrapperFragmentManager(): FragmentManager {
        return wrapperActivity.supportFragmentManager
    }

    /** Property form of [getWrapperFragmentManager]. */
    val wrapperFragmentManager: FragmentManager
        /**
         * The JvmName gives this getter its own JVM name, because getWrapperFragmentManager
         * already uses the name the getter would otherwise get.
         */
        @JvmName("wrapperFragmentManagerProperty") get() = getWrapperFragmentManager()

    open fun isModal(): Boolean {
        // By default only HomeFragment counts as modal; subclasses override this.
        return this is HomeFragment
    }

    open fun createToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder(ToolbarConfig(MappingFunction(2)))
    }

    /**
     * The screen's toolbar, in property form ([createToolbarBuilder]). A screen that overrides this
     * also overrides createToolbarBuilder to return it, since the toolbar is set up from that.
     */
    open val toolbarBuilder: ToolbarBuilder
        get() = createToolbarBuilder()

    open fun usesWrapperToolbar(): Boolean {
        return false
    }

    /**
     * Pops the back stack of the hosting activity, or finishes it when the stack is empty.
     */
    fun navigateBack(): Unit? {
        // Returns null when the host is not a BaseActivity, so callers can tell that nothing
        // happened; otherwise it returns Unit.
        val baseActivity = activity as? BaseActivity ?: return null
        if (baseActivity.supportFragmentManager.backStackEntryCount > 0) {
            // popBackStack would throw IllegalStateException after the state is saved, so the pop
            // is skipped and a back action at that point does nothing.
            if (!baseActivity.supportFragmentManager.isStateSaved) {
                baseActivity.supportFragmentManager.popBackStack()
            }
        } else {
            baseActivity.finish()
        }
        return Unit
    }

    open fun isStandardScreen(): Boolean {
        // True for every screen except PlaylistNameFragment.
        return this !is PlaylistNameFragment
    }

    /**
     * @return The coordinator layout of the wrapper activity, used for snackbars.
     */
    fun getSnackbarContainer(): CoordinatorLayout {
        // Works only when the host is the main shell, because the binding extension below casts
        // the host to it.
        return wrapperActivity.binding.wrapperSnackbarContainer
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        wrapperActivity = activity as WrapperActivity
    }

    /**
     * Uses a hardware layer while the fragment animation runs.
     */
    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Uses the superclass animation, or loads nextAnim when there is none; a nextAnim of 0
        // means there is no animation resource.
        var anim = super.onCreateAnimation(transit, enter, nextAnim)
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(context, nextAnim)
        }
        if (anim != null) {
            val view = view
            // A hardware layer while the animation runs lets the view be drawn from a cached
            // layer; the listener below turns the layer off at the end.
            view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            anim.setAnimationListener(object : NoOpAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    val view = this@BaseFragment.view
                    // Reads the view again when the animation ends, because it may be gone by
                    // then.
                    view?.setLayerType(View.LAYER_TYPE_NONE, null)
                }
            })
            return anim
        } else {
            return null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentViewSetup.setup(this)
        // The empty listener makes the root clickable, so touches are consumed here and do not
        // fall through to views underneath.
        view.setOnClickListener { v -> }

        val fragmentActivity = requireActivity()
        // Calls createToolbarBuilder directly rather than the toolbarBuilder property.
        val toolbarBuilder = createToolbarBuilder()
        val toolbarHelper = ToolbarHelper()
        toolbarHelper.activity = fragmentActivity
        toolbarHelper.container = view
        // With no other handler set, home clicks call navigateBack through CallbackAction kind 0.
        toolbarHelper.defaultHomeClickAction = CallbackAction(this, 0)
        val config = toolbarBuilder.config
        // A toolbarId of -1 means no toolbar, so no title, menu or search setup happens.
        if (config.toolbarId == -1) {
            return
        }
        // Throws if the layout has no view with this ID.
        val toolbar = view.findViewById<View>(config.toolbarId) as Toolbar
        val title = config.title
        // An explicit title string wins over titleRes; when title is null and titleRes is -1, the
        // toolbar keeps its existing title.
        if (title != null) {
            toolbar.title = title
        } else if (config.titleRes != -1) {
            toolbar.setTitle(config.titleRes)
        }
        if (config.showNavigationIcon) {
            toolbar.navigationIcon = ContextCompat.getDrawable(fragmentActivity, 2131231155)
        }
        val navigationClickListener = config.navigationClickListener
        if (navigationClickListener != null) {
            toolbar.setNavigationOnClickListener(navigationClickListener)
        } else {
            toolbar.setNavigationOnClickListener(HomeClickListener(toolbarHelper))
        }
        val menuRes = config.menuRes
        // A menuRes of -1 means no menu, which also skips both search setups.
        if (menuRes == -1) {
            return
        }
        toolbar.inflateMenu(menuRes)
        val menu = toolbar.menu
        for ((itemId, action) in config.menuActions) {
            // Every action ID must exist in the inflated menu, or this cast throws.
            val item = menu.findItem(itemId) as MenuItem
            item.setOnMenuItemClickListener(MenuItemClickListener(action))
        }
        // A query listener with no search scope only wires the search view as it is; a scope
        // expands it at once and adds a scope-specific hint; with neither, no search setup
        // happens.
        if (config.queryTextListener != null && config.searchScope == null) {
            val searchView = menu.findItem(2131362324).actionView as SearchView
            val searchManager = fragmentActivity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView.setSearchableInfo(searchManager.getSearchableInfo(fragmentActivity.componentName))
            searchView.setOnQueryTextListener(config.queryTextListener)
            val queryHintRes = config.queryHintRes
            if (queryHintRes != -1) {
                searchView.queryHint = fragmentActivity.getString(queryHintRes)
            }
            searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(toolbarHelper))
            return
        }
        if (config.searchScope != null) {
            val item = menu.findItem(2131362324)
            val searchView = item.actionView as SearchView
            item.expandActionView()
            item.setOnActionExpandListener(config.actionExpandListener)
            val searchManager = fragmentActivity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView.setSearchableInfo(searchManager.getSearchableInfo(fragmentActivity.componentName))
            searchView.setOnQueryTextListener(config.queryTextListener)
            // Only ordinals 0 to 2 have a hint, so any further scope value throws here until it
            // gets its own hint.
            val hintRes = when (config.searchScope?.ordinal) {
                0 -> 2131952144
                1 -> 2131952145
                2 -> 2131952146
                else -> throw RuntimeException("Search scope not found")
            }
            searchView.queryHint = fragmentActivity.getString(hintRes)
            searchView.isFocusable = true
            searchView.isIconified = false
            searchView.setIconifiedByDefault(false)
            // Focus is kept only when the host reports a focus request; hosts that are not the
            // main shell always read false, so the focus is cleared.
            if (!(fragmentActivity as WrapperActivity).searchFocusRequested) {
                searchView.clearFocus()
            }
        }
    }
}

/**
 * The main shell's parts (base.BaseActivity) that a screen reads from its host activity. Screens are hosted by other
 * activities too (the playlist name and editor screens, the category picker), which have no shell.
 */
private val WrapperActivity.binding: MainScreenBinding
    get() = (this as base.BaseActivity).binding
private val WrapperActivity.searchFocusRequested: Boolean
    get() = (this as? base.BaseActivity)?.searchFocusRequested ?: false
