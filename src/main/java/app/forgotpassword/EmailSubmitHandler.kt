/*
 * Handles a submit of the email form. It clears the field's error, pushes the typed text into the
 * screen presenter's email subject, then hides the keyboard.
 */
package app.forgotpassword

import app.binding.LoginFormBinding
import app.ui.KeyboardUtils
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity

class EmailSubmitHandler(private val presenter: LoginFormBinding, private val activity: ForgotPasswordActivity) :
    (Void?) -> Unit {
    override fun invoke(v: Void?) {
        presenter.inputLayout.error = null
        activity.presenter.emailSubject.onNext(presenter.inputEdit.text.toString())
        KeyboardUtils.hideKeyboard(activity)
    }
}
