package auth.login.ui

import login.LoginNavigator

/**
 * The activity that hosts the login form: besides navigating after a login, it shows the
 * progress and opens the registration and password-reset screens.
 */
interface MainLoginScreen : LoginNavigator {
    fun showLoading(show: Boolean)
    fun showRegistration()
    fun showForgotPassword()
}
