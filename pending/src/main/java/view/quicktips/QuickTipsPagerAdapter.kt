package view.quicktips

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.H_2
import app.view.callbacks.Tip
import zumba.com.syncplay.view.quicktips.TipFragment

class QuickTipsPagerAdapter(fragmentManager: FragmentManager) :
    H_2(fragmentManager) {
    /**
     * The fragments are built once, in this fixed order. Each one carries its Tip under the
     * "extra_tip" argument key.
     */
    val tips: ArrayList<Fragment> = ArrayList(listOf(Tip.CREATE_PLAYLIST, Tip.OFFLINE, Tip.INFO)
        .map { type -> TipFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("extra_tip", type)
                }
            }
        })

    override fun c(): Int {
        return tips.size
    }

    /**
     * A position outside 0 until tips.size throws IndexOutOfBoundsException.
     */
    override fun j(position: Int): Fragment {
        return tips[position]
    }
}
