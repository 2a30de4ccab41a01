/*
 * Matches ids; a first id of "NO_ID" matches any second id.
 */
package app.mediasession

class SessionIdMatcher : (String, String) -> Boolean {
    override fun invoke(id: String, otherId: String): Boolean = id == "NO_ID" || id == otherId
}
