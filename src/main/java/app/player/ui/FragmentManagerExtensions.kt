package app.player.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Adds [fragment] under [tag] and commits, allowing state loss (as [FragmentTransactions.commitFragment]). */
fun FragmentManager.commitFragment(fragment: Fragment, tag: String) {
    val transaction = beginTransaction()
    transaction.add(fragment, tag)
    transaction.commitAllowingStateLoss()
}
