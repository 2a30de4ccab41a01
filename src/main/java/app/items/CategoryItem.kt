package app.items

import app.list.ListItem
import rx.Observer
import ui.adapteritems.BaseAdapterItem
import zumba.com.syncplay.api.model.Category

/**
 * A category row; a click sends the category to [listener].
 */
class CategoryItem(val listener: Observer<Category>, val category: Category) : BaseAdapterItem() {
    override fun isSameItemAs(other: ListItem) = other is CategoryItem && other.category.id == category.id
    override fun isSameContentAs(other: ListItem) = other is CategoryItem && other.category == category
}
