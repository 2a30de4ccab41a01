package app.version

import app.di2.AppDependencies
import zumba.com.syncplay.api.model.AppVersionResponse

/**
 * The installed app's version and the forced-update rule: an update is required when the
 * installed version is below the minimum the server asks for (GET /mobileapp/versions).
 * [component] gives the app context and the API; MainActivity sets it before use.
 */
class VersionProvider {

    lateinit var component: AppDependencies

    /** The installed version name, e.g. "1.2.18"; "" when the package can't be read. */
    val installedVersion: String
        get() {
            val context = component.context
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
        }

    fun isUpdateRequired(response: AppVersionResponse): Boolean =
        compareVersions(installedVersion, response.minimumRequiredVersion) < 0

    companion object {
        /**
         * Compares dotted versions part by part as numbers ("1.10" > "1.9"); a missing or
         * non-numeric part counts as 0.
         */
        fun compareVersions(first: String, second: String): Int {
            val a = first.split('.').map { it.trim().toIntOrNull() ?: 0 }
            val b = second.split('.').map { it.trim().toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
                if (diff != 0) return diff
            }
            return 0
        }
    }
}
