/*
 * Wraps a fragment and an integer kind into a no-argument function, so one class can serve as
 * several callbacks. Kind 0 calls navigateBack on a BaseFragment, kind 1 builds an
 * EmptyStateBinding from the root of a PlaylistSongOptionsFragment's binding, and any other kind
 * sends a LoginFragment's activity home through LoginNavigator. Each branch casts the fragment to
 * the type it needs, so the kind must match the fragment.
 */
package app.ui.base

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.EmptyStateBinding
import auth.login.ui.LoginFragment
import app.playlist.options.PlaylistSongOptionsFragment
import login.LoginNavigator

/**
 * Deferred fragment action, selected by [kind].
 */
class CallbackAction(val fragment: Fragment,
                     val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (fragment as BaseFragment).navigateBack()
                // Returns Unit whatever navigateBack returned, so a null from a non-BaseActivity
                // host is not passed on.
                Unit
            }
            1 -> {
                val rootView = (fragment as PlaylistSongOptionsFragment).binding.getRoot()
                // id always holds the view being looked up, so if, say, the third of the five
                // lookups fails, the exception names that view's resource.
                var id = 2131362529
                val view = ViewBindings.findChildViewById<TextView>(rootView, 2131362529)
                if (view != null) {
                    id = 2131362530
                    val view1 = ViewBindings.findChildViewById<TextView>(rootView, 2131362530)
                    if (view1 != null) {
                        id = 2131362531
                        val view2 = ViewBindings.findChildViewById<TextView>(rootView, 2131362531)
                        if (view2 != null) {
                            id = 2131362532
                            val view3 = ViewBindings.findChildViewById<TextView>(rootView, 2131362532)
                            if (view3 != null) {
                                id = 2131362533
                                val view4 = ViewBindings.findChildViewById<TextView>(rootView, 2131362533)
                                if (view4 != null) {
                                    // Reached only when all five text views exist.
                                    return EmptyStateBinding(rootView, view, view1, view2, view3, view4)
                                }
                            }
                        }
                    }
                }
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> ((fragment as LoginFragment).requireActivity() as LoginNavigator).navigateToHome()
        }
    }
}
