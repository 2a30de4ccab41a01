package app.apple.signin

/**
 * What a Sign in with Apple attempt of the login screen is built from (LoginFragment.appleSignInHelper;
 * VideoSetupCallback kind 4 builds the authorization URL from its [configuration]).
 */
class AppleSignInHelper(val configuration: Configuration) {

    /** The app's Services ID at Apple and the redirect URI registered for it. */
    class Configuration(val clientId: String, val redirectUri: String)
}
