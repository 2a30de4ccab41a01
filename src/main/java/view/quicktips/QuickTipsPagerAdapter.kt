/*
 * A pager adapter over a fixed list of three TipFragments, one per Tip in the order
 * CREATE_PLAYLIST, OFFLINE, INFO. Each fragment receives its Tip under the "extra_tip" argument.
 */
package view.quicktips

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.view.callbacks.Tip
import zumba.com.syncplay.view.quicktips.TipFragment

class QuickTipsPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
    /**
     * The fragments are built once with the adapter and reused; the page count and
     * QuickTipsPageListener's last-page check both follow this list's size.
     */
    val tips: ArrayList<Fragment> = ArrayList(listOf(Tip.CREATE_PLAYLIST, Tip.OFFLINE, Tip.INFO)
        .map { type -> TipFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("extra_tip", type)
                }
            }
        })

    override fun getCount(): Int {
        return tips.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the same instance on every call; a position outside 0..2 throws
        // IndexOutOfBoundsException.
        return tips[position]
    }
}
