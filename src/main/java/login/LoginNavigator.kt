/*
 * Callbacks the login flow uses to show errors or subscription screens, or go home.
 */
package login

interface LoginNavigator {
    fun showError(message: String)
    fun showSubscriptionUpgrade()
    fun showSubscriptionExpired()
    fun navigateToHome()
}
