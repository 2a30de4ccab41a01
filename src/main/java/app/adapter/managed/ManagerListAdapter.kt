package app.adapter.managed

import app.list.ItemManager
import app.list.ListItem
import app.list.ManagerAdapter
import rx.functions.Action1

class ManagerListAdapter(managers: List<ItemManager>) : ManagerAdapter(managers), Action1<List<ListItem>> {

    /**
     * Lets this adapter be passed directly as a list consumer, handing each list to submitList.
     */
    override fun call(baseAdapterItems: List<ListItem>) {
        submitList(baseAdapterItems)
    }

    /** Shows [items] ([submitList]). */
    fun setItems(items: List<ListItem>) = submitList(items)

}
