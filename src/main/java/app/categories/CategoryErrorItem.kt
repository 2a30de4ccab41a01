/*
 * Adapter row for a category error, carrying the observer that receives the error when its button
 * is clicked.
 */
package app.categories

import app.list.ListItem
import rx.Observer
import ui.adapteritems.BaseAdapterItem
import zumba.com.syncplay.api.model.CategoryError

class CategoryErrorItem(val categoryError: CategoryError, val buttonClickObserver: Observer<CategoryError>) : BaseAdapterItem() {

    /**
     * Any two error items count as the same row, so a new error replaces the old one in place.
     */
    override fun isSameItemAs(item: ListItem): Boolean = item is CategoryErrorItem

    override fun isSameContentAs(item: ListItem): Boolean = categoryError == (item as CategoryErrorItem).categoryError

    /**
     * Unlike isSameContentAs, equality also compares the click observer.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is CategoryErrorItem -> false
        categoryError != other.categoryError -> false
        buttonClickObserver != other.buttonClickObserver -> false
        else -> true
    }

    override fun hashCode() = categoryError.hashCode() * 31 + buttonClickObserver.hashCode()

    override fun toString(): String {
        return "CategoryErrorAdapterItem(categoryError=$categoryError, buttonClickObserver=$buttonClickObserver)"
    }


}
