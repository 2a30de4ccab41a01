package account

import qualarel.com.zumbacommons.api.model.LoginResponse

/**
 * A login the server accepted: the tokens it issued and, when the login was made with an email,
 * that user name (empty for a provider's token until the profile is fetched).
 */
data class LoginSession(val userId: String, val response: LoginResponse)
