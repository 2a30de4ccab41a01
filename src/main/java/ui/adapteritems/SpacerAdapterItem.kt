/*
 * Spacer marker: content matches only spacers, and isSameItemAs keeps SimpleAdapterItem's
 * always-true result.
 */
package ui.adapteritems

import app.list.ListItem

class SpacerAdapterItem : SimpleAdapterItem() {
    override fun isSameContentAs(item: ListItem) = item is SpacerAdapterItem
}
