package app.network

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.viewbinding.viewBinding as bindOnFirstRead

/** The fragment's view binding, bound on first read (app.viewbinding's viewBinding, under the name the first screens import). */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T) = bindOnFirstRead(bind)

/** The same, for [fragment]: its view binding, bound on first read. */
@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T) = fragment.bindOnFirstRead(bind)
