/*
 * Divider marker: content matches only other dividers, and isSameItemAs is true for any item.
 */
package ui.adapteritems

import app.list.ListItem

class DividerAdapterItem : SimpleAdapterItem() {

    override fun isSameContentAs(item: ListItem) = item is DividerAdapterItem
    override fun isSameItemAs(item: ListItem) = true
}
