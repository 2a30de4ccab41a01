package app.login

/**
 * Receives the token produced by a successful platform sign-in.
 */
interface TokenListener {
    /**
     * Failures and cancellation never arrive through this method.
     */
    fun onToken(token: String)
}
