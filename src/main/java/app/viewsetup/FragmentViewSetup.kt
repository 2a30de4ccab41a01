package app.viewsetup

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/** Setup a fragment runs on its view, called as a plain function (BaseFragment.onViewCreated). */
object FragmentViewSetup {
    /** Injects the fragment's members (dagger.android). */
    fun setup(fragment: Fragment) = AndroidSupportInjection.inject(fragment)
}
