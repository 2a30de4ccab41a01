/*
 * Marker Throwable; SessionManager re-runs its refresh when a session error is one.
 */
package session

class AuthException : Throwable()
