package ui.adapteritems

import app.list.ListItem

class LoadingAdapterItem : BaseAdapterItem() {

    /**
     * Any loading item matches on content, but item identity needs the same instance.
     */
    override fun isSameContentAs(item: ListItem) = item is LoadingAdapterItem

    // Without an equals override this holds only for the very same instance
    override fun isSameItemAs(item: ListItem) = item == this
}
