/*
 * Contract for one kind of list item: handles picks the ListItems it accepts, and createViewHolder
 * builds holders that bind them.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemManager {
    fun handles(item: ListItem): Boolean

    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<*>

    abstract class ViewHolder<T : ListItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)

        // Empty by default; ManagerAdapter calls it when a holder is recycled.
        open fun unbind() {
        }
    }
}
