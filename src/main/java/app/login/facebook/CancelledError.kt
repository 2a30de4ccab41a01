package app.login.facebook

import app.network.error.ErrorResult

/**
 * The user closed the Facebook sign-in; nothing is shown for it.
 */
object CancelledError : ErrorResult()
