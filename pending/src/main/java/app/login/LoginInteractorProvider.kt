package app.login

import V9.b_2
import di.ProvidersModule
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginInteractorProvider(
        private val userRepositoryProvider: ProvidersModule.UserRepositoryProvider,
        private val tokenRepositoryProvider: ProvidersModule.TokenRepositoryProvider,
        private val loginRepositoryProvider: ProvidersModule.LoginRepositoryProvider,
        private val analyticsProvider: ProvidersModule.AnalyticsProvider,
        private val accessTypeMapperProvider: ProvidersModule.AccessTypeMapperProvider
) : b_2<LoginInteractor> {

    /**
     * Builds a new LoginInteractor on every call. Whether the dependencies are shared depends on
     * what each provider returns.
     */
    override fun get(): LoginInteractor {
        val userRepository = userRepositoryProvider.get()
        val tokenRepository = tokenRepositoryProvider.get()
        val loginRepository = loginRepositoryProvider.get()
        val analytics = analyticsProvider.get()
        val accessTypeMapper = accessTypeMapperProvider.get()

        // Results of processLoginResult are always delivered on the Android main thread.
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
