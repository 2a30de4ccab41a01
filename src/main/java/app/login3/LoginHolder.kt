/*
 * Holds the login fragment together with a Handler that runs on the main looper.
 */
package app.login3

import android.os.Handler
import android.os.Looper
import auth.login.ui.LoginFragment

internal class LoginHolder(internal val fragment: LoginFragment) {

    internal val handler = Handler(Looper.getMainLooper())
}
