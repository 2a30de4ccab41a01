package login

import androidx.fragment.app.Fragment
import app.login3.LoginFragment

/**
 * Builds the app's login form.
 */
class DefaultLoginFragmentProvider : () -> Fragment {
    override fun invoke(): Fragment = LoginFragment()
}
