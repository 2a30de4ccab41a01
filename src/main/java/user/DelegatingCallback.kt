package user

/** The first version's name for [app.user.DelegatingCallback]. */
typealias DelegatingCallback = app.user.DelegatingCallback
