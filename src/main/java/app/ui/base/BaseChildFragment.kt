package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * Dialog-capable base that supplies its own injector for child fragments and runs
 * FragmentViewSetup once the view exists.
 */
open class BaseChildFragment : AppCompatDialogFragment(), HasAndroidInjector {

    @Inject lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    final override fun androidInjector(): DispatchingAndroidInjector<Any> = childFragmentInjector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AndroidSupportInjection.inject(this)
    }
}
