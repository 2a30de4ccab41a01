/*
 * Immutable user record; the first name, benefit slugs and avatar URL may be null.
 */
package app.user2

data class User(
		val id: String,
		val username: String,
		val firstName: String?,
		val benefitSlugs: List<String>?,
		val avatarUrl: String?
)
