package app.playlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.H_2
import app.callbacks2.PlaylistFragment
import app.playlist2.PlaylistModifyFragment

internal class PlaylistPagerAdapter(
        fragmentManager: FragmentManager
) : H_2(fragmentManager) {

    /**
     * Both pages are created once with the adapter. Index 0 gets the scrolling toolbar in
     * PlaylistDetailsFragment, and tab positions map straight onto these indices.
     */
    val pages = listOf(
            PlaylistFragment(),
            PlaylistModifyFragment()
    )

    override fun c(): Int = pages.size

    override fun j(position: Int): Fragment = pages[position]
}
