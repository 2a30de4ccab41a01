/*
 * Builds the fragment's view model from the Serializable "token" argument via
 * loadingFactory.create; missing arguments or a missing key throw.
 */
package app.login2

import ipc.model.TokenResult

class TokenArgumentProvider(val fragment: LoginFragment) :
    () -> LoginViewModel {

    override operator fun invoke(): LoginViewModel {
        val factory = fragment.loadingFactory
        val token = fragment.requireArguments().getSerializable("token") as TokenResult
        return factory.create(token)
    }
}
