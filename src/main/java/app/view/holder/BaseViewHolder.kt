package app.view.holder

import androidx.viewbinding.ViewBinding
import app.list.ItemManager
import app.list.ListItem
import rx.subscriptions.CompositeSubscription

/**
 * A list row built on a view binding. Subscriptions a row makes while bound are dropped when it is
 * bound again or unbound.
 */
abstract class BaseViewHolder<T : ListItem>(val binding: ViewBinding) : ItemManager.ViewHolder<T>(binding.root) {
    val subscriptions = CompositeSubscription()

    override fun bind(item: T) {
        subscriptions.clear()
    }

    override fun unbind() {
        subscriptions.clear()
    }
}
