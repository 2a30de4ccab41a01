package app.password

/** The password reset step a dispatcher hands its value to (CallbackDispatcher kind 14). */
typealias PasswordResetAction = (Any?) -> Any?
