/*
 * Holds one permission request's code, the requested permission names and their grant results.
 */
package app.activity.results

data class RequestedPermissions(
    val requestCode: Int,
    val permissions: List<String>,
    val grantResult: List<Int>
)
