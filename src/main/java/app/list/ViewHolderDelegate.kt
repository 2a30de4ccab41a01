package app.list

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * An [ItemManager] for one item type T: its holders bind T (BaseLandingFragment's delegates).
 */
interface ViewHolderDelegate<T : ListItem> : ItemManager {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<T>
}
