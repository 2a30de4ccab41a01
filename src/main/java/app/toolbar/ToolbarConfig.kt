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

    init {
        init()
    }

    fun title(titleRes: Int) {
        this.titleRes = titleRes
    }
}
