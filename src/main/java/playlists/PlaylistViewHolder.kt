/*
 * Binds a playlist action to a thumbnail row. It sets the title, shows the action button according
 * to the item's flag, and links the offline icon's visibility to the item's stream. It also sends
 * throttled row and button clicks to the item's click streams.
 */
package playlists

import app.binding.ThumbnailBinding
import app.binding.ViewImageBinding
import viewholder.BaseViewHolder
import schedulers.UiSchedulers
import viewext.clicks
import viewext.setVisibility
import viewext.subscribe
import viewext.throttleClicks
import viewext.visibilityAction
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.SimplePlaylist

class PlaylistViewHolder(binding: ThumbnailBinding) : BaseViewHolder<PlaylistAction>(binding) {

    override fun bind(item: PlaylistAction) {
        super.bind(item)
        val u = binding as ThumbnailBinding
        val playlist: SimplePlaylist = item.playlist
        u.titleText.setText(playlist.name)

        val w = actionButtonLazy
        setVisibility(2, w.value.actionButton, item.actionVisible)

        val m = item.offlineVisible.subscribe(visibilityAction(u.itemPlaylistOfflineIv))
        // Row clicks reach itemClicks through ActionFunction kind 0, and action button clicks
        // reach actionClicks through PlaylistFunction kind 0.
        val m1 = throttleClicks(clicks(u.root), UiSchedulers.main(), 2).subscribe(ActionFunction(item, 0))
        val m2 = throttleClicks(clicks(w.value.actionButton), UiSchedulers.main(), 2).subscribe(PlaylistFunction(item, 0))
        // All three subscriptions are kept in the base holder's collection.
        subscriptions.addAll(m, m1, m2)
    }

    /**
     * The action button binding is created on first use and reused on later binds.
     */
    private val actionButtonLazy = lazy {
        ViewImageBinding.bind(binding.root.findViewById(R.id.addToPlaylistImage))
    }
}
