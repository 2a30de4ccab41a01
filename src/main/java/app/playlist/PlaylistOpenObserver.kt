package app.playlist

import rx.functions.Action1
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.databinding.FragmentPlaylistDetailsBinding

/**
 * Opens the playlist afresh after a reset: its pages are built again from the first one.
 */
class PlaylistOpenObserver(
    private val binding: FragmentPlaylistDetailsBinding,
    private val fragment: PlaylistDetailsFragment
) : Action1<Playlist> {
    override fun call(playlist: Playlist) {
        binding.playlistViewPager.adapter = PlaylistPagerAdapter(fragment.childFragmentManager)
        binding.playlistViewPager.setCurrentItem(0, false)
    }
}
