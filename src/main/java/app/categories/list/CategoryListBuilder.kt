package app.categories.list

import app.list.ListItem
import rx.Observer
import zumba.com.syncplay.api.model.Category

/**
 * Builds a categories list from a CategoriesState (app.cache.callbacks.ActionFunction kind 6): the
 * header first, then a section title and one item per category. Nothing in the tree implements it yet.
 */
interface CategoryListBuilder {
    val header: ListItem
    val itemListener: Observer<Category>
    fun sectionTitle(): String
}
