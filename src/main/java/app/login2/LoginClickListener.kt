package app.login2

import android.view.View
import app.callbacks.TypedDelegatingAdapter
import app.playlist.ActionFunction

class LoginClickListener(val presenter: LoginFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel = presenter.viewModel
        val disposables = presenter.disposables
        // The progress bar is shown before the login request is built.
        viewModel.view.setProgressVisible(true)
        val interactor = viewModel.interactor
        val tokenResult = viewModel.tokenResult
        // Throws NullPointerException if tokenResult has no token.
        val token = tokenResult.token!!
        // The other app's token is exchanged for this app's session (POST mobileapp/token).
        val single = interactor.loginCrossApp(token)
        val logger = ActionFunction(viewModel, 7)
        val errorLogger = TypedDelegatingAdapter(logger, 10)
        val observer = single.subscribe(errorLogger)
        // The observer is passed with the fragment's disposables, which onDestroyView clears
        // through clear().
        disposables.add(observer)
    }
}
