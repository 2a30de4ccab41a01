/*
 * Empty-search row carrying an Observable<String> of the query. By content it matches any other
 * such row, and isSameItemAs is true for any item.
 */
package ui.adapteritems

import app.list.ListItem
import rx.Observable

data class SearchNoResultsAdapterItem(val queryObservable: Observable<String>) : BaseAdapterItem() {

    override fun isSameContentAs(item: ListItem) = item is SearchNoResultsAdapterItem
    override fun isSameItemAs(item: ListItem) = true

}
