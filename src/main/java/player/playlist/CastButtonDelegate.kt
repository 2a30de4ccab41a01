/*
 * Builds rows for VideoPlayerActionsItem entries. It inflates the actions layout and wraps its
 * root LinearLayout, left image, cast button and right image in a LinearCastBinding. The view
 * holder also receives the owning fragment's cast helper and remote routes.
 */
package player.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.LinearCastBinding
import app.list.ItemManager
import app.list.ListItem
import app.video.ui.VideoPlayerActionsItem
import app.video.ui.VideoPlayerActionsViewHolder
import zumba.com.syncplay.R

// delegate for the row with the cast buttons
class CastButtonDelegate(private val fragment: VideoPlayerListFragment) : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is VideoPlayerActionsItem
  }

  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
    val itemView = inflater.inflate(R.layout.item_video_player_actions, parent, false)
    val binding = LinearCastBinding(
      itemView as LinearLayout,
      itemView.findViewById(R.id.left_image),
      itemView.findViewById(R.id.cast_button),
      itemView.findViewById(R.id.right_image)
    )
    // Both values are lateinit injected fields of the fragment, so this must run only after the
    // fragment has been injected; otherwise reading them throws.
    return VideoPlayerActionsViewHolder(binding, fragment.castHelper, fragment.remoteRoutes)
  }
}
