/*
 * Drives a RecyclerView from a list of ItemManagers. An item's view type is the index of the first
 * manager that accepts it, and that index picks the manager that creates the holder. Binding and
 * recycling are passed on to the holder. ListAdapter diffs old and new lists with DIFF_CALLBACK.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

open class ManagerAdapter(val managers: List<ItemManager>) : ListAdapter<ListItem, ItemManager.ViewHolder<*>>(DIFF_CALLBACK) {

    /**
     * Manager order settles ties. With managers [A, B] and an item both accept, the type is 0 and
     * A builds the holder. An item that no manager accepts throws IllegalStateException.
     */
    final override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        val index = managers.indexOfFirst { manager -> manager.handles(item) }

        check(index != -1) {
            "No matching manager"
        }

        return index
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemManager.ViewHolder<*> {
        val manager = managers[viewType]
        val inflater = LayoutInflater.from(parent.context)

        return manager.createViewHolder(inflater, parent)
    }

    final override fun onBindViewHolder(holder: ItemManager.ViewHolder<*>, position: Int) {
        // The cast holds because the holder came from the manager whose handles accepted this
        // item; a manager whose holder expects another item type would fail inside bind.
        @Suppress("UNCHECKED_CAST") val listHolder = holder as ItemManager.ViewHolder<ListItem>
        listHolder.bind(currentList[position])
    }

    final override fun onViewRecycled(holder: ItemManager.ViewHolder<*>) {
        holder.unbind()
    }

    final override fun onViewAttachedToWindow(holder: ItemManager.ViewHolder<*>) {
    }

    final override fun onViewDetachedFromWindow(holder: ItemManager.ViewHolder<*>) {
    }

    final override fun getItemId(position: Int): Long {
        // Items carry no ids, so -1 is returned either way.
        if (hasStableIds()) {
            currentList[position]
        }
        return -1
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
            // The items' own naming: isSameContentAs tells the same item (type and id), isSameItemAs
            // its same content, asked only of the same item (MusicAdapterItem casts there).
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem.isSameItemAs(newItem)
            }

            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem.isSameContentAs(newItem)
            }
        }
    }
}
