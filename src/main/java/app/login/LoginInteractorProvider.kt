/*
 * Builds a LoginInteractor for Dagger: each get() takes one value from each of the five providers
 * and adds the Android main-thread scheduler.
 */
package app.login

import account.LoginRepository
import account.TokenRepository
import account.UserRepository
import analytics.Analytics
import dagger.internal.Factory
import javax.inject.Provider
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginInteractorProvider(
        private val userRepositoryProvider: Provider<UserRepository>,
        private val tokenRepositoryProvider: Provider<TokenRepository>,
        private val loginRepositoryProvider: Provider<LoginRepository>,
        private val analyticsProvider: Provider<Analytics>,
        private val accessTypeMapperProvider: Provider<AccessTypeMapper>
) : Factory<LoginInteractor> {

    /**
     * Constructs a new LoginInteractor on every call rather than reusing one.
     */
    override fun get(): LoginInteractor {
        val userRepository = userRepositoryProvider.get()
        val tokenRepository = tokenRepositoryProvider.get()
        val loginRepository = loginRepositoryProvider.get()
        val analytics = analyticsProvider.get()
        val accessTypeMapper = accessTypeMapperProvider.get()

        // The scheduler is set here, not injected, so processLoginResult always delivers its login
        // results on the main thread.
        return LoginInteractor(
                userRepository,
                tokenRepository,
                loginRepository,
                analytics,
                accessTypeMapper,
                AndroidSchedulers.mainThread()
        )
    }
}
