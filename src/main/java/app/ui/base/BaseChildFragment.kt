/*
 * Gives dialog fragments an injected child-fragment injector through HasInjector and runs the
 * shared FragmentViewSetup each time a view is created. androidInjector reads the lateinit field,
 * so injection must happen before any child asks for it.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import app.injection.HasInjector
import app.viewsetup.FragmentViewSetup
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

open class BaseChildFragment : AppCompatDialogFragment(), HasInjector {

    @Inject lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    final override fun androidInjector(): DispatchingAndroidInjector<Any> = childFragmentInjector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentViewSetup.setup(this)
    }
}
