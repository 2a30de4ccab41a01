package app.activity.results

import kotlin.collections.k_2

/**
 * Equality compares requestCode, permissions and grantResult together.
 */
data class RequestedPermissions(
    val requestCode: Int,
    val permissions: List<String>,
    val grantResult: k_2
)
