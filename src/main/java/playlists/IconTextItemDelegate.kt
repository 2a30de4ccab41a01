/*
 * Matches PlaceholderAdapterItem rows and builds an IconTextViewHolder for them by inflating the
 * image_text layout and gathering its icon, title and subtitle views into an ImageTextBinding.
 */
package playlists

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import zumba.com.syncplay.R
import ui.adapteritems.PlaceholderAdapterItem
import app.list.ItemManager
import app.list.ListItem
import holders.IconTextViewHolder
import app.binding.ImageTextBinding

/**
 * Delegate for handling PlaceholderAdapterItem presentation and creation
 */
class IconTextItemDelegate : ItemManager {
    override fun handles(item: ListItem): Boolean = item is PlaceholderAdapterItem

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
        // attachToRoot is false, so the row is not added to the parent here and RecyclerView
        // attaches it itself; the cast throws if the layout's root is not a LinearLayout.
        val root = inflater.inflate(R.layout.image_text, parent, false) as LinearLayout
        val binding = ImageTextBinding(root, root.findViewById<ImageView>(R.id.icon_image),
            root.findViewById<TextView>(R.id.title_text), root.findViewById<TextView>(R.id.subtitle_text))
        return IconTextViewHolder(binding)
    }
}
