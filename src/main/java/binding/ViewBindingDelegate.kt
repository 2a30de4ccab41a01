package binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import app.viewbinding.viewBinding as bindingDelegate

/** The first commit's name (categories.CategoryFragment) for app.viewbinding's viewBinding. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = bindingDelegate(bind)
