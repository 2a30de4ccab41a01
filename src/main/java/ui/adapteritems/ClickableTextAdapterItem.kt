/*
 * Text row whose clicks go to an Observer<Any>. As a data class, item equality covers both the
 * text and the observer.
 */
package ui.adapteritems

import app.list.ListItem
import rx.Observer

data class ClickableTextAdapterItem(val text: String, val actionObserver: Observer<Any>) : BaseAdapterItem() {

    override fun isSameContentAs(item: ListItem) = item is ClickableTextAdapterItem

    override fun isSameItemAs(item: ListItem) = item == this
}
