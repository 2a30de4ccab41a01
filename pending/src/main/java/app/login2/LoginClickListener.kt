package app.login2

import android.view.View
import app.callbacks.TypedDelegatingAdapter
import app.playlist.ActionFunction
import app.rx.util.onErrorReturnResult
import auth.model.LoginType

class LoginClickListener(val presenter: LoginFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel = presenter.viewModel
        val disposables = presenter.disposables
        // The progress bar is shown before the login request is built.
        viewModel.view.setProgressVisible(true)
        val interactor = viewModel.interactor
        val tokenResult = viewModel.tokenResult
        val tokenService = interactor.tokenService
        // Throws NullPointerException if tokenResult has no token.
        val token = tokenResult.token!!
        val single = interactor.login(onErrorReturnResult(tokenService.exchange(token)), LoginType.CROSS_APP)
        val logger = ActionFunction(viewModel, 7)
        val errorLogger = TypedDelegatingAdapter(logger, 10)
        val observer = single.subscribe(errorLogger)
        // The observer is passed with the fragment's disposables, which onDestroyView clears
        // through d().
        disposables.add(observer)
    }
}
