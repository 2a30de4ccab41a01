package app.obtatra.model

import java.io.Serializable

/**
 * A sign-in token handed over by another of the maker's apps, with the user it belongs to.
 * [expireTimestamp] is in epoch milliseconds.
 */
data class TokenResult(
    val expireTimestamp: Long,
    val token: String?,
    val appPackage: String?,
    val username: String?,
    val firstName: String?,
    val photoUrl: String?
) : Serializable {
    val tokenExpireTimestamp: Long get() = expireTimestamp
    val packageName: String? get() = appPackage
    val thumbnail: String? get() = photoUrl
}
