/*
 * Gives plain fragments an injected child-fragment injector through HasInjector and runs
 * FragmentViewSetup after each view is created. androidInjector is final, so subclasses cannot
 * change where child fragments are injected from.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.injection.HasInjector
import app.viewsetup.FragmentViewSetup
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

open class InjectedFragment : Fragment(), HasInjector {

    @Inject lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    final override fun androidInjector(): DispatchingAndroidInjector<Any> = childFragmentInjector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentViewSetup.setup(this)
    }
}
