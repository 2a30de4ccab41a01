/*
 * Header marker that keeps SimpleAdapterItem's always-true isSameItemAs but limits content
 * matching to headers.
 */
package ui.adapteritems

import app.list.ListItem

class HeaderAdapterItem : SimpleAdapterItem(){
    override fun isSameContentAs(item: ListItem) = item is HeaderAdapterItem
}
