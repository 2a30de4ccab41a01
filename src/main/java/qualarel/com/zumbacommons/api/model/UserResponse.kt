/*
 * User profile read from the API, where only id, pid and username are non-null and every other
 * field may be absent.
 */
package qualarel.com.zumbacommons.api.model

import com.google.gson.annotations.SerializedName

data class UserResponse(
        val id: String,
        val pid: String,
        val username: String,
        val emailAddress: String?,
        val firstName: String?,
        val lastName: String?,
        val avatarUrl: String?,
        val benefits: List<Benefit>?,
        @SerializedName("memberSince") val memberSince: String?
)
