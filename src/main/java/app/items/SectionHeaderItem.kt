package app.items

import app.list.ListItem
import ui.adapteritems.BaseAdapterItem

/**
 * A section title row of a list; [type] tells which section it heads.
 */
class SectionHeaderItem(val type: Int, val title: String, val showAll: Boolean) : BaseAdapterItem() {
    override fun isSameItemAs(other: ListItem) = other is SectionHeaderItem && other.type == type
    override fun isSameContentAs(other: ListItem) = other is SectionHeaderItem && other.title == title && other.showAll == showAll
}
