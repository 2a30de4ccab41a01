/*
 * Builds rows for VideoRoutinesItem entries. It inflates the next-options layout and hands its
 * root FrameLayout, with the option_one and option_two views, to a VideoRoutinesViewHolder.
 */
package player.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.FrameCheckedOptionsBinding
import app.list.ItemManager
import app.list.ListItem
import app.video.ui.VideoRoutinesItem
import app.video.ui.VideoRoutinesViewHolder
import zumba.com.syncplay.R

// delegate for the item with two checked text views
class CheckableItemDelegate : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is VideoRoutinesItem
  }

  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
    // Rows are inflated unattached so that the RecyclerView can attach them itself. The cast that
    // follows requires a FrameLayout root.
    val view = inflater.inflate(R.layout.item_video_next_options, parent, false)
    return VideoRoutinesViewHolder(
      FrameCheckedOptionsBinding(view as FrameLayout, view.findViewById(R.id.option_one), view.findViewById(R.id.option_two))
    )
  }
}
