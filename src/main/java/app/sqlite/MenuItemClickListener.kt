package app.sqlite

import android.view.MenuItem

/** Runs a toolbar menu item's action and consumes the click. */
class MenuItemClickListener(val action: () -> Any?) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        action.invoke()
        return true
    }
}
