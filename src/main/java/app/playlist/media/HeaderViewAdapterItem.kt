/*
 * Header row of a media list: any two headers count as the same item with the same content.
 */
package app.playlist.media

import app.list.ListItem
import ui.adapteritems.BaseAdapterItem

data class HeaderViewAdapterItem(val isForMusic: Boolean) : BaseAdapterItem() {

    override fun isSameItemAs(item: ListItem): Boolean {
        return item is HeaderViewAdapterItem
    }

    override fun isSameContentAs(item: ListItem): Boolean {
        return true
    }
}
