/*
 * Binds the playlists header row: a pluralized count label, a divider and a new-playlist button
 * whose clicks go to the item's observer.
 */
package playlists

import qualarel.com.zumbacommons.extensions.addTo
import bindings.LayoutBinding
import app.list.ListItem
import extensions.clicks
import extensions.setVisible
import recycler.BaseViewHolder
import zumba.com.syncplay.R
import app.binding.ButtonPanelBinding

class PlaylistsHeaderViewHolder(binding: LayoutBinding) : BaseViewHolder(binding) {

    /** The row's subscriptions (BaseViewHolder's [subscriptions]). */
    private val disposables get() = subscriptions

    override fun bind(item: ListItem) {
        val headerItem = item as PlaylistsHeaderAdapterItem
        val binding = binding as ButtonPanelBinding
        super.bind(headerItem)
        binding.run {
            // Example: songCount 3 with shouldDisplayCount false hides the label but, by the
            // divider check below, still shows the divider; songCount 0 hides both.
            label.setVisible(headerItem.songCount > 0 && headerItem.shouldDisplayCount)
            label.text = label.resources.getQuantityString(
                R.plurals.navigation_playlist_song_count,
                headerItem.songCount,
                headerItem.songCount
            )
            playlistsCountDivider.setVisible(headerItem.songCount > 0)
            // Each bind adds a new click subscription to the holder's subscriptions; for
            // presenter-built items the taps reach createPlaylistSubject.
            playlistsNewPlaylist.clicks().subscribe(headerItem.newPlaylistClickObserver).addTo(disposables)
        }
    }

}
