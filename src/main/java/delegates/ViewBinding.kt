package delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import app.viewbinding.viewBinding as fragmentViewBinding

/** The fragment's view binding, bound with [bind] (app.viewbinding's Fragment.viewBinding). */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = fragmentViewBinding(bind)
