package app.di2

import app.login.provider.SignInProvider
import io.reactivex.functions.Function3

/**
 * Turns the three sign-in feature flags (Google, Apple, Facebook) into the list of providers the
 * login screen offers, in that order.
 */
class EnabledProvidersCombiner : Function3<Boolean, Boolean, Boolean, List<SignInProvider>> {
    override fun apply(google: Boolean, apple: Boolean, facebook: Boolean): List<SignInProvider> =
        buildList {
            if (google) add(SignInProvider.Google)
            if (apple) add(SignInProvider.Apple)
            if (facebook) add(SignInProvider.Facebook)
        }
}
