package app.ui.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import app.viewbinding.viewBinding as bindingDelegate

/** A fragment's view binding delegate (app.viewbinding's viewBinding) under the name used by PlaylistNameFragment. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = bindingDelegate(bind)
