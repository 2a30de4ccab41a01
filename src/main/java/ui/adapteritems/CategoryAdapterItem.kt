/*
 * Wraps a LabeledImage category and an Observer<Long> for selection. The custom equals and
 * hashCode use only the category, so two items with equal categories but different observers count
 * as equal.
 */
package ui.adapteritems

import app.list.ListItem
import rx.Observer
import mediaitems.LabeledImage

data class CategoryAdapterItem(
    val itemSelectedObserver: Observer<Long>,
    val category: LabeledImage
) : BaseAdapterItem() {

    /**
     * Any two CategoryAdapterItem instances match here, whatever their category.
     */
    override fun isSameContentAs(item: ListItem) = item is CategoryAdapterItem

    override fun isSameItemAs(item: ListItem) = item == this

    // Only the category takes part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CategoryAdapterItem

        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }
}
