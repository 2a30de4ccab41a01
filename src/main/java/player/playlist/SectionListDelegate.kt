/*
 * Builds rows for VideoHeaderItem entries. It inflates the header layout unattached and binds it
 * into a VideoHeaderViewHolder.
 */
package player.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.VideoHeaderBinding
import app.list.ItemManager
import app.list.ListItem
import app.video.ui.VideoHeaderItem
import app.video.ui.VideoHeaderViewHolder
import zumba.com.syncplay.R

// delegate for the header list item
class SectionListDelegate : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is VideoHeaderItem
  }

  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
    val view = inflater.inflate(R.layout.item_video_header, parent, false)
    return VideoHeaderViewHolder(VideoHeaderBinding.bind(view))
  }
}
