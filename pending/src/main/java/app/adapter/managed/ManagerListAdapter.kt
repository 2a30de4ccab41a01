package app.adapter.managed

import app.cache.functions.Action1
import app.list.ItemManager
import app.list.ManagerAdapter

class ManagerListAdapter(managers: List<ItemManager>) : ManagerAdapter(managers), Action1<List<ItemManager>> {

    /**
     * Lets this adapter be passed directly as a list consumer, handing each list to updateItems.
     */
    override fun accept(baseAdapterItems: List<ItemManager>) {
        updateItems(baseAdapterItems)
    }

}
