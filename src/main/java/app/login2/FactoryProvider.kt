package app.login2

import app.obtatra.model.TokenResult
import auth.AuthComponent

/**
 * Gives the fragment its view-model factory: each view model gets the sign-in module's
 * LoginInteractor and the token handed over by the other app.
 */
class FactoryProvider(val fragment: LoginFragment) : () -> LoginViewModel.LoginViewModelFactory {
    override fun invoke(): LoginViewModel.LoginViewModelFactory {
        val interactor = AuthComponent.from(fragment.requireContext()).loginInteractor()
        return object : LoginViewModel.LoginViewModelFactory {
            override fun create(tokenResult: TokenResult): LoginViewModel = LoginViewModel(interactor, tokenResult)
        }
    }
}
