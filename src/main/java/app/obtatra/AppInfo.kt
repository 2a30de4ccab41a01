/*
 * Identifies an app by package name; apis holds one per KnownApp value.
 */
package app.obtatra

data class AppInfo(val packageName: String) {
    companion object {
        val apis = KnownApp.values().map { AppInfo(it.packageName) }
    }
}
