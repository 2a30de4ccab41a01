package app.login

/**
 * Clears out session data if the login result was not successful.
 */
class ClearSessionOnFailure(private val interactor: LoginInteractor) : (LoginResult) -> LoginResult {
    override fun invoke(it: LoginResult): LoginResult {
        // Idle, Loading, Canceled and Error all count as failure here.
        if (it !is LoginResult.Success) {
            interactor.tokenRepository.clear()
        }

        return it
    }
}
