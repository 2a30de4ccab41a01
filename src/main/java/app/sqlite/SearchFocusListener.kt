/*
 * Hides the soft keyboard when the search field loses focus; ToolbarHelper's activity and
 * container must be set first, since reading an unset lateinit field throws.
 */
package app.sqlite

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard when the toolbar's search field loses focus. */
class SearchFocusListener(val toolbarHelper: ToolbarHelper) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val inputMethodManager = toolbarHelper.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The fragment's view gives the token of the window that holds the field.
            inputMethodManager.hideSoftInputFromWindow(toolbarHelper.container.windowToken, 0)
        }
    }
}
