package zumba.com.syncplay

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * The host's part that Robolectric leaves out: the device's Play Store, which tells the app about updates. It offers
 * none unless a test sets [manager] (Play's own fake) before the app asks. Registered in robolectric.properties.
 */
@Implements(AppUpdateManagerFactory::class)
class ShadowPlayStore {
    companion object {
        var manager: AppUpdateManager? = null

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = manager ?: FakeAppUpdateManager(context).also { manager = it }

        @JvmStatic
        @Resetter
        fun reset() {
            manager = null
        }
    }
}
