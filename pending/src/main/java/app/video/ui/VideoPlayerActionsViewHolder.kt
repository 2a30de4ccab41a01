package app.video.ui

import androidx.mediarouter.app.MediaRouteButton
import app.cast.RemoteRoutes
import app.list.ListItem
import app.music.player.PlayerSessionController
import app.ui4.clicks2
import qualarel.com.zumbacommons.extensions.addTo
import app.binding.LinearCastBinding
import app.view.holder.BaseViewHolder

class VideoPlayerActionsViewHolder(
    binding: LinearCastBinding,
    private val castHelper: PlayerSessionController,
    private val remoteRoutes: RemoteRoutes
) : BaseViewHolder<ListItem>(binding) {

  override fun bind(item: ListItem) {
    item as VideoPlayerActionsItem
    binding as LinearCastBinding
    super.bind(item)

    binding.castButton.apply {
      // Casting is only offered when a cast context is available
      val castEnabled = castHelper.mediaSession != null
      if (castEnabled) {
        (getChildAt(0) as MediaRouteButton).routeSelector = remoteRoutes.routeSelector
      }
      setCastEnable(castEnabled)
    }

    binding.leftImage.clicks2().subscribe(item.rewindClick).addTo(subscriptions)
    binding.rightImage.clicks2().subscribe(item.fullScreenClick).addTo(subscriptions)
  }
}
