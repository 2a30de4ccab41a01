package downloads

/** The first commit's name (downloads) for a sign-in SDK's result (LoginResult). */
typealias DownloadResult = app.login.LoginResult
