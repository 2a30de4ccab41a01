/*
 * Footer marker item: content matches any FooterAdapterItem, and isSameItemAs always returns true.
 */
package ui.adapteritems

import app.list.ListItem

class FooterAdapterItem : BaseAdapterItem() {

    override fun isSameContentAs(item: ListItem) = item is FooterAdapterItem

    override fun isSameItemAs(item: ListItem) = true
}
