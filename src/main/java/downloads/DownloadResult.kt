package downloads

/** A sign-in SDK's result (LoginResult) under the name this package uses. */
typealias DownloadResult = app.login.LoginResult
