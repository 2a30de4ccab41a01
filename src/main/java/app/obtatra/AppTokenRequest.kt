package app.obtatra

/**
 * One token request to another app: the finder that asked ([component]) and the app asked ([module]).
 * The service connection and its reply handler read both back.
 */
class AppTokenRequest(
    val component: CrossAppTokenFinder,
    val module: AppInfo
)
