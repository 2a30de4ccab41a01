package app.toolbar

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import zumba.com.syncplay.R

/**
 * How a fragment's toolbar is set up (read by app.ui.base.BaseFragment.onViewCreated). [init] runs
 * on the new config. A toolbarId of -1 means the screen has no toolbar; -1 for titleRes, menuRes
 * and queryHintRes means none.
 */
class ToolbarConfig(init: ToolbarConfig.() -> Any?) {
    var toolbarId: Int = R.id.toolbar
    var title: CharSequence? = null
    var titleRes: Int = -1
    var showNavigationIcon: Boolean = true
    var navigationClickListener: ((View) -> Unit)? = null
    var menuRes: Int = -1
    /** Menu item id -> the action its click runs. */
    val menuActions: MutableMap<Int, () -> Any?> = LinkedHashMap()
    var queryTextListener: SearchView.OnQueryTextListener? = null
    /** The search screen's scope; BaseFragment picks the search hint by its ordinal. */
    var searchScope: Enum<*>? = null
    var queryHintRes: Int = -1
    var actionExpandListener: MenuItem.OnActionExpandListener? = null

    /** Other names of the toolbar id, the menu and the search action's expand listener. */
    var itemId: Int
        get() = toolbarId
        set(value) { toolbarId = value }
    var menuId: Int
        get() = menuRes
        set(value) { menuRes = value }
    var closeListener: MenuItem.OnActionExpandListener?
        get() = actionExpandListener
        set(value) { actionExpandListener = value }
    /** The settings screen's names of the toolbar id and of the navigation icon's visibility. */
    var settingsMenu: Int
        get() = toolbarId
        set(value) { toolbarId = value }
    var backImageVisible: Boolean
        get() = showNavigationIcon
        set(value) { showNavigationIcon = value }
    /** The playlists screen's name of the navigation icon's visibility. */
    var showBackButton: Boolean
        get() = showNavigationIcon
        set(value) { showNavigationIcon = value }
    /** The landing screen's name of the navigation icon's visibility. */
    var hasBackButton: Boolean
        get() = showNavigationIcon
        set(value) { showNavigationIcon = value }
    /** The search field's hint ([queryHintRes]). */
    var hintId: Int
        get() = queryHintRes
        set(value) { queryHintRes = value }
    /** The playlist downloads screen's names of the toolbar id ([toolbarId]) and of the menu ([menuRes]). */
    var layoutRes: Int
        get() = toolbarId
        set(value) { toolbarId = value }
    var showBackArrow: Int
        get() = menuRes
        set(value) { menuRes = value }

    init {
        init()
    }

    fun title(titleRes: Int) {
        this.titleRes = titleRes
    }

    /** Shows the navigation icon, a close button (categories.CategoryFragment's select mode). */
    fun closeButton() {
        showNavigationIcon = true
    }

    /** Titles the toolbar with the app's name. */
    fun appName() = title(R.string.app_name)

    /** Runs action when the menu item itemId is clicked. */
    fun addMenuItem(itemId: Int, action: () -> Any?) {
        menuActions[itemId] = action
    }

    /** Runs action when the menu item itemId is clicked (the landing screen's name of [addMenuItem]). */
    fun addItem(itemId: Int, action: () -> Any?) {
        addMenuItem(itemId, action)
    }
}
