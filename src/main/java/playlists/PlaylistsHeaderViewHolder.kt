package playlists

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.list.ListItem
import app.view.holder.BaseViewHolder
import com.jakewharton.rxbinding.view.RxView
import zumba.com.syncplay.R
import app.binding.ButtonPanelBinding

class PlaylistsHeaderViewHolder(binding: ViewBinding) : BaseViewHolder<ListItem>(binding) {

    override fun bind(item: ListItem) {
        // The delegate routes only PlaylistsHeaderAdapterItem here; any other item throws.
        val headerItem = item as PlaylistsHeaderAdapterItem
        val binding = binding as ButtonPanelBinding
        super.bind(headerItem)
        binding.run {
            // Needs a positive count and the display flag. For example, count 0 with the flag set
            // stays hidden.
            label.isVisible = headerItem.songCount > 0 && headerItem.shouldDisplayCount
            // Text is set even while hidden, so it is current when shown.
            label.text = label.resources.getQuantityString(
                R.plurals.navigation_playlist_song_count,
                headerItem.songCount,
                headerItem.songCount
            )
            // The divider depends on the count only, not on shouldDisplayCount.
            divider.isVisible = headerItem.songCount > 0
            // The subscription is kept in the holder's disposables.
            subscriptions.add(RxView.clicks(button).subscribe(headerItem.newPlaylistClickObserver))
        }
    }

}
