package qualarel.com.zumbacommons.api.model

/**
 * One of the user's membership benefits.
 */
data class Benefit(val id: String?, val name: String?, val type: String? = null, val status: String? = null)
