package app.items

import app.list.ListItem
import ui.adapteritems.BaseAdapterItem

/**
 * The row a list shows when its content could not be loaded.
 */
class ErrorItem : BaseAdapterItem() {
    override fun isSameItemAs(other: ListItem) = other is ErrorItem
    override fun isSameContentAs(other: ListItem) = other is ErrorItem
}
