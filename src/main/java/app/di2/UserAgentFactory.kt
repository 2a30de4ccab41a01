/*
 * Builds a user agent string of the form Android/versionName from the package info of the app's
 * own package.
 */
package app.di2

import android.content.Context
import android.content.pm.PackageManager
import app.di.Factory
import app.di.Provider

class UserAgentFactory(val helper: UserAgentModule, val contextProvider: Provider<Context>) : Factory<String> {

    override fun get(): String {
        val context = contextProvider.get()
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Example: versionName 2.1 gives "Android/2.1", while a null versionName gives
            // "Android/null".
            return String.format("Android/%s", packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed lookup of the app's own package becomes an unchecked RuntimeException, with
            // the original as cause.
            throw RuntimeException("Could not find package name.", e)
        }

    }
}
