/*
 * Shows music and video list pages, or just one page when a media type is given.
 */
package app.cache.callbacks

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.music.MusicListFragment
import app.ui.video.VideoListFragment
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.MediaType

class PlaylistPagerAdapter(
        fragmentManager: FragmentManager,
        private val context: Context,
        private val mediaType: MediaType?
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * A fixed media type gives one page, and none gives music and video.
     */
    override fun getCount() = if (mediaType != null) 1 else 2

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.nav_tab_music)
            else -> context.getString(R.string.nav_tab_videos)
        }
    }

    override fun getItem(position: Int): Fragment {
        // With a fixed type the position is ignored and the page matches the type.
        return if (mediaType != null) {
            when (mediaType) {
                MediaType.MUSIC -> MusicListFragment()
                MediaType.VIDEO -> VideoListFragment()
            }
        } else {
            // Without a type, page 0 is music and any other page is video.
            if (position == 0) {
                MusicListFragment()
            } else {
                VideoListFragment()
            }
        }
    }
}
