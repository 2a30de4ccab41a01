/*
 * Immutable value holding an access token, its expiresIn number and a refresh token.
 */
package app.user2

data class TokensData(
	val accessToken: String,
	val expiresIn: Int,
	val refreshToken: String
)
