/*
 * Holds a PlaceholderContent. Any two placeholders share content, while isSameItemAs compares
 * their contents through data-class equality.
 */
package ui.adapteritems

import app.list.ListItem

data class PlaceholderAdapterItem(val placeholderContent: PlaceholderContent) : BaseAdapterItem() {
    override fun isSameContentAs(item: ListItem): Boolean = item is PlaceholderAdapterItem
    override fun isSameItemAs(item: ListItem): Boolean {
        return item == this
    }
}
