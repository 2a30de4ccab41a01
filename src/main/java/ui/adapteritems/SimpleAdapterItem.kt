/*
 * Open base for parameterless items: content matches any SimpleAdapterItem, and isSameItemAs
 * always returns true.
 */
package ui.adapteritems

import app.list.ListItem

open class SimpleAdapterItem : BaseAdapterItem() {
    override fun isSameContentAs(item: ListItem) = item is SimpleAdapterItem
    override fun isSameItemAs(item: ListItem) = true
}
