package com.meldetor.auth.login.ui

/**
 * Getting a sign-in token from another app failed; the cause, when known, says why.
 */
class AuthTokenException(cause: Throwable?) : Exception("Could not get a token from another app", cause)
