/*
 * Text header with all-caps, separator and top-margin options, where topMarginResId defaults to
 * -1. Content matches any such header, but item identity needs all four fields to be equal.
 */
package ui.adapteritems

import app.list.ListItem

data class SimpleHeaderAdapterItem(
    val headerText: String,
    val textAllCapsEnabled: Boolean,
    val showSeparator: Boolean = false,
    val topMarginResId: Int = -1
) : BaseAdapterItem() {

    override fun isSameContentAs(item: ListItem) = item is SimpleHeaderAdapterItem
    override fun isSameItemAs(item: ListItem) = item == this
}
