/*
 * Progress marker whose content matches only other ProgressAdapterItem instances. Its item
 * identity is SimpleAdapterItem's, which is always true.
 */
package ui.adapteritems

import app.list.ListItem

class ProgressAdapterItem : SimpleAdapterItem() {
	override fun isSameContentAs(item: ListItem) = item is ProgressAdapterItem
}
