/*
 * Opens the playlist sheet for a playlist in the host activity's fragment manager, with a media
 * type chosen from the pager's current page.
 */
package app.playlist

import app.shared.showPlaylistSheet
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Playlist
import app.binding.CoordinatorPagerBinding

class PlaylistOpenAction(
    @JvmField val pager: CoordinatorPagerBinding,
    @JvmField val fragment: PlaylistDetailsFragment
) : Function1<Playlist?, Unit> {
    override fun invoke(playlist: Playlist?) {
        // Page 0 selects MUSIC; any other page, for example 1, selects VIDEO.
        val selectedMediaType =
            if (pager.zpager.currentItem == 0) MediaType.MUSIC else MediaType.VIDEO
        // A null playlist throws NullPointerException at playlist!! before the sheet is shown.
        showPlaylistSheet(
            fragment.requireActivity().supportFragmentManager,
            playlist!!.id,
            playlist.name,
            selectedMediaType
        )
    }
}
