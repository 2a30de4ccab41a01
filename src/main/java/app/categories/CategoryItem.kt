/*
 * Adapter row for one child category, holding the observer that receives that category when the
 * row is clicked.
 */
package app.categories

import app.list.ListItem
import rx.Observer
import ui.adapteritems.BaseAdapterItem
import zumba.com.syncplay.api.model.Category

class CategoryItem(val childCategory: Category, val categorySelectedObserver: Observer<Category>) : BaseAdapterItem() {

    /**
     * Rows are matched by category id, so a changed category with the same id is updated in place.
     * The full category is then compared to decide whether its content changed.
     */
    override fun isSameItemAs(item: ListItem) = item is CategoryItem && childCategory.id == item.childCategory.id
    override fun isSameContentAs(item: ListItem) = childCategory == (item as CategoryItem).childCategory

    /**
     * Equality also includes the observer, which the content comparison ignores.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is CategoryItem -> false
        childCategory != other.childCategory -> false
        categorySelectedObserver != other.categorySelectedObserver -> false
        else -> true
    }

    override fun hashCode() = childCategory.hashCode() * 31 + categorySelectedObserver.hashCode()

    override fun toString(): String {
        return "CategoriesListAdapterItem(childCategory=$childCategory, categorySelectedObserver=${categorySelectedObserver})"
    }
}
