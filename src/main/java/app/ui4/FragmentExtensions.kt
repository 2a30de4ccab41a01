package app.ui4

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseChildFragment
import app.ui.base.BaseFragment

fun FragmentManager.addFragment(fragment: BaseChildFragment, tag: String) {
    beginTransaction().add(fragment, tag).commitAllowingStateLoss()
}

/** The same for a dialog screen (BaseDialog). */
fun FragmentManager.addFragment(fragment: app.dialog.BaseDialog, tag: String) {
    beginTransaction().add(fragment, tag).commitAllowingStateLoss()
}

/** The same for any fragment, with the manager passed in (PlaylistDialogFunction, OtherDevicePlayingActivity). */
fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, tag: String) {
    fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss()
}

/**
 * Throws IllegalStateException when the fragment has no arguments bundle.
 */
val Fragment.requiredArguments: Bundle
    get() = requireArguments()

fun Fragment.inflateView(
    layoutRes: Int,
    container: ViewGroup?
): View? {
    // attachToRoot is false, so container only supplies layout params and the caller attaches the
    // view.
    return layoutInflater.inflate(layoutRes, container, false)
}

/** Whether the fragment is shown modally (BaseFragment.isModal()), read as a property. */
val BaseFragment.isModal: Boolean
    get() = isModal()

@SuppressLint("RestrictedApi")
fun FragmentManager.findTopmostFragment(): BaseFragment? {
    // findLast returns the last added, non-hidden BaseFragment, or null when none matches.
    return fragments.findLast {
        it != null && it.isAdded() && !it.isHidden() && it is BaseFragment
    } as BaseFragment?
}
