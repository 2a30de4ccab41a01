// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves: only the
// members the app calls, working locally in this process; nothing is sent to Iterable.
package app.migration

import android.content.Context

/**
 * Push set-up: registers the device once a user is known.
 */
object PushInitializer {
    fun initialize(context: Context) {
        val sdk = IterableSdk.sharedInstance
        if (sdk.mainActivityContext == null) sdk.mainActivityContext = context.applicationContext
        if (sdk.email != null || sdk.userId != null) sdk.refresh()
    }
}
