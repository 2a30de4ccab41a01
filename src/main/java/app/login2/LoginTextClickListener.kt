package app.login2

import android.view.View

/** The "no account?" text of the login screen: opens the host activity's registration screen. */
class LoginTextClickListener(val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.mainLoginScreen.showRegistration()
    }
}
