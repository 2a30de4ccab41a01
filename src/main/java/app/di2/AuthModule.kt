package app.di2

/**
 * The sign-in Dagger module: TokenPreferencesFactory, TokenManagerFactory and DualFactory build its
 * bindings and take it as their module argument.
 */
class AuthModule
