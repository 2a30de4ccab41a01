package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** The first commit's name (app.home.HomeFragment) for [viewBinding]. */
fun <T : ViewBinding> Fragment.bindView(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBinding(bind)
