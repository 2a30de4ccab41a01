/*
 * Binds the player action row. It sets up the cast button when a cast context exists and forwards
 * clicks on the rewind and expand buttons to the item's observers, keeping those subscriptions in
 * disposables.
 */
package app.video.ui

import androidx.mediarouter.app.MediaRouteButton
import app.cast.RemoteRoutes
import app.list.ListItem
import app.music.player.PlayerSessionController
import app.ui4.clicks2
import qualarel.com.zumbacommons.extensions.addTo
import app.binding.LinearCastBinding
import ui.viewholders.BaseViewHolder

class VideoPlayerActionsViewHolder(
    binding: LinearCastBinding,
    private val castHelper: PlayerSessionController,
    private val remoteRoutes: RemoteRoutes
) : BaseViewHolder<ListItem>(binding) {

  override fun bind(item: ListItem) {
    item as VideoPlayerActionsItem
    binding as LinearCastBinding
    super.bind(item)

    binding.videoPlayerCustomCastBtn.apply {
      // Casting is only offered when a cast context is available
      val castEnabled = castHelper.castContext != null
      if (castEnabled) {
        (getChildAt(0) as MediaRouteButton).routeSelector = remoteRoutes.routeSelector
      }
      setCastEnable(castEnabled)
    }

    binding.videoPlayerBack10Sec.clicks2().subscribe(item.rewindClick).addTo(disposables)
    binding.videoPlayerExpandView.clicks2().subscribe(item.fullScreenClick).addTo(disposables)
  }
}
