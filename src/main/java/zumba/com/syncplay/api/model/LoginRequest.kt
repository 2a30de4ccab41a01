/*
 * Holds the username, password, client id, client secret and scope, all as non-null strings.
 */
package zumba.com.syncplay.api.model

data class LoginRequest(
        val username: String,
        val password: String,
        val clientId: String,
        val clientSecret: String,
        val scope: String
)
