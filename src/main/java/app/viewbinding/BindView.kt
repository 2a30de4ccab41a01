package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** [viewBinding] under the name used by app.home.HomeFragment. */
fun <T : ViewBinding> Fragment.bindView(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBinding(bind)
