/*
 * Gives the playlist pager a fixed list of two pages, PlaylistFragment at position 0 and
 * PlaylistModifyFragment at position 1. Both pages are created once for each adapter instance.
 */
package app.playlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.callbacks2.PlaylistFragment
import app.playlist2.PlaylistModifyFragment

internal class PlaylistPagerAdapter(
        fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    val pages = listOf(
            PlaylistFragment(),
            PlaylistModifyFragment()
    )

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]
}
