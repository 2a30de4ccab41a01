/*
 * Row item for an API Category that reports clicks through an Observer<Category>. Content matching
 * uses the category id, while item matching and equals use whole-Category equality.
 */
package ui.adapteritems

import app.list.ListItem
import rx.Observer
import zumba.com.syncplay.api.model.Category

class CategoryTagAdapterItem(
        val category: Category,
        val onCategoryClicked: Observer<Category>)
    : BaseAdapterItem() {

    /**
     * Two tags with the same id match here even when their other Category fields differ.
     */
    override fun isSameContentAs(item: ListItem) = item is CategoryTagAdapterItem && category.id == (item as CategoryTagAdapterItem).category.id

    /**
     * Callers must pass a CategoryTagAdapterItem, because the unchecked cast throws
     * ClassCastException for any other type.
     */
    override fun isSameItemAs(item: ListItem) = category == (item as CategoryTagAdapterItem).category

    // Only the category takes part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CategoryTagAdapterItem

        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }
}
