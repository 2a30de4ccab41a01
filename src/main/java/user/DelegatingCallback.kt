package user

/** [app.user.DelegatingCallback] under the name its callers use. */
typealias DelegatingCallback = app.user.DelegatingCallback
