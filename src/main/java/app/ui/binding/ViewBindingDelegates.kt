package app.ui.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.viewbinding.viewBinding
import kotlin.properties.ReadOnlyProperty

/** View binding delegates for fragments, called as plain functions. */
object ViewBindingDelegates {
    /** The fragment's view binding (app.viewbinding's Fragment.viewBinding), bound with bind. */
    fun <T : ViewBinding> bind(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        fragment.viewBinding(bind)

    /** The same delegate as [bind], under the name BottomSheetFragment calls. */
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        fragment.viewBinding(bind)
}
